/*
 * Exercises the View-based RegisterActivity under Robolectric. A lazy controller builds and sets
 * up the activity. Helpers type into CustomTextFieldView inputs, pick items from
 * CustomDropDownView popups, read each field's visible error text and read the last
 * action_register analytics event. The tests cover a full registration with the date picker and
 * input masking, empty and malformed fields, per-field server refusals, the duplicate-document
 * screen, and the foreigner path kept across recreation. submitAndWaitForAnswer clicks register
 * and waits for the progress view to hide.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.CustomDropDownView
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.CustomTextFieldView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import testing.AppRule
import testing.ComposeScreen
import testing.ComposeScreen.Companion.waitUntil

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @get:Rule
    val app = AppRule()

    /**
     * Built on first use, after AppRule has started the app. recreate() replaces the activity, so
     * activity is a getter that always reads the controller's current one.
     */
    private val controller: ActivityController<RegisterActivity> by lazy {
        Robolectric.buildActivity(RegisterActivity::class.java).setup()
    }
    private val activity get() = controller.get()

    @Test
    fun registersANewUserAndOpensTheSuccessScreen() {
        fill(user = "bea lima!")
        // The user field drops the space and the '!' typed by fill, keeping only the letters.
        assertEquals("bealima", text(R.id.userCustomField))
        field(R.id.dateBirthCustomField).textInputEditText.setText("")
        // The birth date is cleared first, then an ACTION_UP on its input opens a
        // DatePickerDialog.
        field(R.id.dateBirthCustomField).textInputEditText.dispatchTouchEvent(obtainTap())
        ComposeScreen.idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months count from zero, so month 4 is May, and 7 May 1990 is shown as
            // 07/05/1990.
            updateDate(1990, 4, 7)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ComposeScreen.idle()
        assertEquals("07/05/1990", text(R.id.dateBirthCustomField))
        // The CPF typed as 12345678909 is displayed masked as 123.456.789-09.
        assertEquals("123.456.789-09", text(R.id.personalIdCustomField))

        submitAndWaitForAnswer()

        assertEquals(SuccessRegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun flagsEveryEmptyFieldAndTheTermsAtOnce() {
        // With nothing filled in, a single click must flag every required field and the terms
        // together.
        activity.requireViewById<View>(R.id.registerButton).performClick()
        ComposeScreen.idle()

        for (id in listOf(R.id.nameCustomFiled, R.id.userCustomField, R.id.dateBirthCustomField, R.id.passwordCustomField, R.id.emailCustomField, R.id.emailConfirmCustomField, R.id.personalIdCustomField)) {
            // error() reads each field's second child; the resource entry name labels whichever
            // field fails the check.
            assertTrue(activity.resources.getResourceEntryName(id), error(activity.requireViewById<View>(id)) != null)
        }
        assertTrue(error(activity.requireViewById<CustomDropDownView>(R.id.languageSpinner)) != null)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.termsLinkError).visibility)
        // The analytics event lists the failed fields by label, comma separated, in this order.
        assertEquals("Nome Completo, Usuário, Data de nascimento, Senha, Email, Confirme seu email, CPF, Idioma do currículo", lastFailedFields())

        // Accepting the terms hides their error at once, without another submit.
        activity.requireViewById<View>(R.id.termsLayout).performClick()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.termsLinkError).visibility)
    }

    @Test
    fun formatChecksKeepTheFormFromBeingSent() {
        // A valid form is filled first, then four fields are overwritten with bad values: a
        // five-character password, an e-mail with no domain, a mismatched confirmation and 31
        // February.
        fill(user = "format.check")
        type(R.id.passwordCustomField, "12345")
        type(R.id.emailCustomField, "ana@")
        type(R.id.emailConfirmCustomField, "other@mail.example")
        type(R.id.dateBirthCustomField, "31/02/1990")

        activity.requireViewById<View>(R.id.registerButton).performClick()
        ComposeScreen.idle()

        assertEquals(activity.getString(R.string.err_msg_password), error(field(R.id.passwordCustomField)))
        assertEquals(activity.getString(R.string.err_msg_email), error(field(R.id.emailCustomField)))
        assertEquals(activity.getString(R.string.err_msg_email_confirmation), error(field(R.id.emailConfirmCustomField)))
        assertEquals(activity.getString(R.string.err_msg_invalid_birthDay), error(field(R.id.dateBirthCustomField)))
        // Format failures are reported under their own labels, in this order: date, password,
        // e-mail, confirmation.
        assertEquals("Data de nascimento, Senha, Email, Confirme email", lastFailedFields())
        // The progress view stays hidden and no activity starts, so nothing was sent.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progressView).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun eachRefusalOfTheServerReachesItsFieldAndTheFormCanBeSentAgain() {
        fill(user = "maria.silva")
        submitAndWaitForAnswer()
        // This user name is refused by the server as taken. The message lands on the user field,
        // and the register button shows again so the form can be resent.
        assertEquals(activity.getString(R.string.message_user_exists), error(field(R.id.userCustomField)))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.registerButton).visibility)

        type(R.id.userCustomField, "refused.cpf")
        // These check digits are 00 instead of the valid 09, and the submission ends in
        // message_invalid_cpf on the CPF field.
        type(R.id.personalIdCustomField, "12345678900")
        submitAndWaitForAnswer()
        assertEquals(activity.getString(R.string.message_invalid_cpf), error(field(R.id.personalIdCustomField)))

        type(R.id.personalIdCustomField, "12345678909")
        // Year 1800 is well formed, yet the birth date ends with err_msg_invalid_birthDay on its
        // field.
        type(R.id.dateBirthCustomField, "01/01/1800")
        submitAndWaitForAnswer()
        assertEquals(activity.getString(R.string.err_msg_invalid_birthDay), error(field(R.id.dateBirthCustomField)))
    }

    @Test
    fun aDocumentOnFileShowsItsDuplicateScreenAndACurriculumCanGoOn() {
        // 52998224725 has valid check digits and belongs to an account on file. The duplicate
        // screen shows it as BRA (CPF) 529.982.247-25. and hides its continue button.
        fill(user = "has.account", cpf = "52998224725")
        submitAndWaitForAnswer()
        assertEquals(
            activity.getString(R.string.duplicate_register_message, "BRA (CPF) 529.982.247-25."),
            duplicateScreen().requireViewById<TextView>(R.id.duplicateMessage).text.toString(),
        )
        assertEquals(View.GONE, duplicateScreen().requireViewById<View>(R.id.duplicateContinueButton).visibility)
        activity.onBackPressedDispatcher.onBackPressed()

        type(R.id.userCustomField, "has.curriculum")
        // A second CPF on file, whose duplicate screen does show continue.
        type(R.id.personalIdCustomField, "11144477735")
        submitAndWaitForAnswer()
        duplicateScreen().requireViewById<View>(R.id.duplicateContinueButton).performClick()
        // Continue starts further asynchronous work, so the next activity is polled for.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(SuccessRegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aForeignerPicksCountryAndDocumentTypeKeepsTheFormOnRecreationAndRegisters() {
        // Choosing foreigner hides the CPF block and shows the country fields.
        activity.requireViewById<View>(R.id.foreignerTextView).performClick()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.personalIdRelativeLayout).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.countryLinearLayout).visibility)
        // The country list loads asynchronously; the test waits for its three entries before
        // picking.
        waitUntil { dropDown(R.id.countrySpinner).spinner.adapter.count == 3 }

        // Position 1 is Argentina, as the recreation check below confirms, and it offers DNI and
        // Pasaporte.
        pick(R.id.countrySpinner, 1)
        assertEquals(listOf("DNI", "Pasaporte"), items(R.id.docsSpinner))
        pick(R.id.docsSpinner, 1)
        // Another country asks for its own document type again.
        pick(R.id.countrySpinner, 2)
        activity.requireViewById<View>(R.id.registerButton).performClick()
        // Submitting after the country changed flags the document type with err_msg_docs_type.
        assertEquals(activity.getString(R.string.err_msg_docs_type), error(dropDown(R.id.docsSpinner)))
        pick(R.id.countrySpinner, 1)
        pick(R.id.docsSpinner, 1)
        type(R.id.nameCustomFiled, "Ana Souza")
        type(R.id.documentCustomField, "AB123456")

        // recreate() destroys and rebuilds the activity. The checks after it show that the
        // foreigner mode, both selections, the name and the document number are restored.
        controller.recreate()
        waitUntil { dropDown(R.id.countrySpinner).spinner.adapter.count == 3 }
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.countryLinearLayout).visibility)
        assertEquals(listOf("DNI", "Pasaporte"), items(R.id.docsSpinner))
        assertEquals(listOf("Ana Souza", "AB123456"), listOf(text(R.id.nameCustomFiled), text(R.id.documentCustomField)))
        assertEquals(listOf("Argentina", "Pasaporte"), listOf(R.id.countrySpinner, R.id.docsSpinner).map { dropDown(it).spinner.text.toString() })

        fill(user = "ana.lopez")
        submitAndWaitForAnswer()
        assertEquals(SuccessRegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * Fills every required field with valid values. The default CPF 12345678909 has correct check
     * digits. It picks the first language and accepts the terms. Each value is set with setText,
     * so a test can overwrite single fields afterwards.
     */
    private fun fill(user: String, cpf: String = "12345678909") {
        type(R.id.nameCustomFiled, "Ana Souza")
        type(R.id.userCustomField, user)
        type(R.id.dateBirthCustomField, "07/05/1990")
        type(R.id.personalIdCustomField, cpf)
        type(R.id.emailCustomField, "ana@mail.example")
        type(R.id.emailConfirmCustomField, "ana@mail.example")
        type(R.id.passwordCustomField, "secret1")
        pick(R.id.languageSpinner, 0)
        activity.requireViewById<View>(R.id.termsLayout).performClick()
    }

    private fun submitAndWaitForAnswer() {
        activity.requireViewById<View>(R.id.registerButton).performClick()
        // The progress view returning to GONE marks the server's answer; waitUntil polls until it
        // does.
        waitUntil { activity.requireViewById<View>(R.id.progressView).visibility == View.GONE }
    }

    /**
     * setText replaces the whole text, so a call overwrites any earlier value in that field.
     */
    private fun type(id: Int, text: String) = field(id).textInputEditText.setText(text)

    private fun text(id: Int) = field(id).textInputEditText.text.toString()

    private fun field(id: Int) = activity.requireViewById<CustomTextFieldView>(id)

    private fun dropDown(id: Int) = activity.requireViewById<CustomDropDownView>(id)

    /** A tap on the shown drop-down, then on the item of its open list. */
    private fun pick(id: Int, position: Int) = dropDown(id).spinner.run {
        assertTrue(isShown)
        performClick()
        ComposeScreen.idle()
        assertTrue(isPopupShowing)
        ShadowListPopupWindow.getLatestListPopupWindow().listView!!.run {
            // The item view at position is clicked through the popup's list, and the spinner must
            // then show that adapter item's text. getChildAt fails if the row is not laid out.
            performItemClick(getChildAt(position)!!, position, getItemIdAtPosition(position))
        }
        assertEquals(adapter.getItem(position).toString(), text.toString())
    }

    private fun items(id: Int) = dropDown(id).spinner.adapter.run { (0 until count).map { getItem(it).toString() } }

    /**
     * The error is the second child of a field or drop-down and counts only while visible;
     * otherwise the result is null.
     */
    private fun error(view: View) = ((view as android.view.ViewGroup).getChildAt(1) as TextView)
        .takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun duplicateScreen() =
        activity.supportFragmentManager.findFragmentByTag("DuplicateRegisterFragment")!!.requireView()

    /**
     * Takes the newest action_register event and its failed_fields string. last throws if no such
     * event was logged.
     */
    private fun lastFailedFields() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        .events.last { it.first == "action_register" }.second.getString("failed_fields")

    /**
     * A bare ACTION_UP at (0, 0) with times of 0 is enough to count as the tap that opens the date
     * field's picker.
     */
    private fun obtainTap() = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0)
}
