/*
 * Runs a sign-up form that collects user, name, birth date, password, email and its confirmation,
 * resume language, and either a masked CPF or a foreign country with document type and number,
 * then sends a RegisterRequest through the injected presenter. The presenter answers through the
 * RegisterView overrides here: it delivers country and document-type lists, toggles loading and
 * reports outcomes such as an existing user, an invalid CPF or a duplicate, which show field
 * errors or add a DuplicateRegisterFragment. The state that listeners set and buildBodyToRequest
 * reads is isBrazilian, countrySelected, docType and languageId, and this state is saved and
 * restored with both cached lists when the activity is recreated. onCreate attaches the view to
 * the presenter before buildSpinners asks it for data, and onDestroy detaches it. Submitting runs
 * an emptiness pass and then a format pass, and each pass that fails sends one analytics event
 * listing the failed field labels.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker

import androidx.core.content.ContextCompat

import binding.RegisterActivityBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.DocType
import br.com.lanlelin.jaya.vagas.datasource.model.OptionItem
import br.com.lanlelin.jaya.vagas.datasource.model.RegisterRequest
import br.com.lanlelin.jaya.vagas.datasource.model.Terms
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.ViewAnimations
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewLink
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.OffSessionActivity
import br.com.lanlelin.jaya.vagas.presentation.utils.AppUtils
import br.com.lanlelin.jaya.vagas.presentation.utils.ValidationUtils
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject

import java.text.DecimalFormat

class RegisterActivity : OffSessionActivity(), RegisterView, DatePickerDialog.OnDateSetListener {

    /**
     * Koin resolves this on first access; onCreate hands it this activity as its view and
     * onDestroy detaches it.
     */
    private val registerPresenter: RegisterPresenter by inject()

    private val webViewPresenter: WebViewPresenter by inject()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RegisterActivityBinding
    /**
     * Stays null until the presenter first calls buildDocTypesByCountry, and each later call
     * replaces it with a new adapter.
     */
    private var docsAdapter: DocTypesAdapter? = null
    private var countriesAdapter: CountriesAdapter? = null

    /**
     * Unfiltered list from saveDocTypesList; getDocTypesByCountry narrows it to the chosen
     * country. Empty until the presenter delivers it.
     */
    private var allDocTypes: List<DocType> = mutableListOf()
    /**
     * Null until a country is tapped; buildBodyToRequest attaches Documents only when this is set
     * and the user is foreign.
     */
    private var countrySelected: OptionItem? = null
    private var countries: List<OptionItem> = mutableListOf()

    /**
     * 0 means no language chosen, which checkFieldsisEmpty reports as empty.
     */
    private var languageId: Int = 0
    /**
     * 0 means no document type; clearDocsTypeSpinner sets it back to 0 whenever the country
     * changes.
     */
    private var docType = 0
    /**
     * Picks which identity branch is validated and sent: the CPF when true, country plus document
     * when false.
     */
    private var isBrazilian = true

    private val clickForeigner = View.OnClickListener { changeNacionalityField() }
    private val clickBrazilian = View.OnClickListener { changeToBrazilian() }
    private val clickEyePassword = View.OnClickListener { showAndHidePassword() }
    /**
     * Tapping blank areas parks focus on the logo and hides the keyboard.
     */
    private val clickOutside = View.OnClickListener {
        clearAllFocus()
        hideKeyboard()
    }
    /**
     * The link stays disabled until onResume enables it again, so it cannot be tapped a second
     * time while the terms page is opening.
     */
    private val clickTerms = View.OnClickListener {
        binding.registerContentArea.termsLink.isEnabled = false
        firebaseAnalyticsManager.sendTermsView()
        webViewPresenter.openWebView(WebViewLink.TERMS, this)
    }
    private val clickRegister = View.OnClickListener { submitForm() }

    /**
     * The checkbox's selected state holds acceptance. The error styling is cleared only when it
     * becomes checked; unchecking leaves the normal look until the next submit.
     */
    private val onTermsLayoutClickListener = View.OnClickListener {
        binding.registerContentArea.termsCheckbox.isSelected =
            !binding.registerContentArea.termsCheckbox.isSelected
        if (binding.registerContentArea.termsCheckbox.isSelected) {
            setTermsLayout(true)
        }
    }

    /**
     * position indexes the adapter that buildDocTypesByCountry last set, and the stored id is what
     * buildBodyToRequest sends.
     */
    private val docTypeItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            docType = docsAdapter!!.getItem(position)!!.id

            binding.registerContentArea.docsSpinner.isFocusableInTouchMode = true
            binding.registerContentArea.docsSpinner.requestFocus()
        }

    // Opens the date picker when the birth date field is touched; the touch is never consumed
    private val showDatePickerDialog: (View, MotionEvent) -> Boolean = { view, motionEvent ->
        if (MotionEvent.ACTION_UP == motionEvent.action) {
            hideKeyboard()
            clearAllFocus()
            // Focus goes first to the logo and then to the birth field, so no other field keeps it
            // while the picker is shown.
            binding.registerContentArea.dateBirthCustomField.textInputEditText.isFocusable = true
            binding.registerContentArea.dateBirthCustomField.textInputEditText.isFocusableInTouchMode =
                true
            binding.registerContentArea.dateBirthCustomField.textInputEditText.requestFocus()

            val datePickerFragment = DatePickerFragment()
            // The fragment receives the field's current text, which onDateSet writes as
            // dd/MM/yyyy.
            datePickerFragment.setDate(binding.registerContentArea.dateBirthCustomField.textInputEditText.text.toString())
            datePickerFragment.show(supportFragmentManager, "datePicker")
            // performClick is called on ACTION_UP because the touch is otherwise handled here, and
            // the returned false still lets the field process the event.
            view.performClick()
        }
        false
    }

    /**
     * The display array and the values array are parallel: the position tapped in languages_array
     * reads the same index of languages_array_values, parsed as Int; a non-numeric entry throws
     * NumberFormatException.
     */
    private val languageItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            languageId = resources.getStringArray(R.array.languages_array_values)[position].toInt()
            binding.registerContentArea.languageSpinner.isFocusableInTouchMode = true
            binding.registerContentArea.languageSpinner.requestFocus()
        }

    /**
     * Each pick clears the country error and drops the previous country's document types and
     * chosen type. Then the presenter filters allDocTypes for the new country, which comes back
     * through buildDocTypesByCountry. The document spinner is shown only when that list is already
     * loaded.
     */
    private val countryItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        binding.registerContentArea.countrySpinner.clearError()
        binding.registerContentArea.countrySpinner.isFocusableInTouchMode = true
        binding.registerContentArea.countrySpinner.requestFocus()

        // A null adapter means no document list was built yet, so there is nothing to clear.
        if (docsAdapter != null) {
            clearDocsTypeSpinner()
        }

        countrySelected = countriesAdapter?.getItem(position)
        if (allDocTypes.isNotEmpty()) {
            registerPresenter.getDocTypesByCountry(allDocTypes, countrySelected)
            binding.registerContentArea.docsSpinner.visibility = View.VISIBLE
        }
    }

    private val userValidateCharsListener = UserValidateCharsWatcher()

    /**
     * The title is hidden and the white back arrow shown; its tap is handled in
     * onOptionsItemSelected.
     */
    private fun buildActionBar() {
        binding.registerContentArea.registerToolbar.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_white)
        setSupportActionBar(binding.registerContentArea.registerToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * Builds the request from the live field text. isForced passes through unchanged: false from
     * submitForm, true from forceRegister. The birth date goes out as typed or as onDateSet
     * formatted it, for example 05/01/1990.
     */
    private fun buildBodyToRequest(isForced: Boolean): RegisterRequest {
        val documents = if (!isBrazilian && countrySelected != null) RegisterRequest.Documents(
            countrySelected?.id!!,
            docType,
            binding.registerContentArea.documentCustomField.textInputEditText.text.toString()
        ) else null
        // Reads the checkbox's selected state, which onTermsLayoutClickListener toggles, not a
        // separate checked flag.
        val termsChecker = Terms(binding.registerContentArea.termsCheckbox.isSelected)
        var cpf: String? = null

        // The CPF is sent only for Brazilians with a non-empty field, and the presenter's buildCpf
        // turns the masked text into the value sent.
        if (isBrazilian && !TextUtils.isEmpty(binding.registerContentArea.personalIdCustomField.textInputEditText.text)) {
            cpf = registerPresenter.buildCpf(binding.registerContentArea.personalIdCustomField.textInputEditText.text.toString())
        }

        return RegisterRequest(
            binding.registerContentArea.userCustomField.textInputEditText.text.toString(),
            binding.registerContentArea.nameCustomFiled.textInputEditText.text.toString(),
            binding.registerContentArea.dateBirthCustomField.textInputEditText.text.toString(),
            cpf,
            languageId,
            binding.registerContentArea.emailCustomField.textInputEditText.text.toString(),
            binding.registerContentArea.passwordCustomField.textInputEditText.text.toString(),
            documents,
            termsChecker,
            isForced,
            17
        )
    }

    /**
     * The adapter starts from the current countries list, which is empty on first creation and
     * restored after recreation. The presenter then fetches documents and countries, which arrive
     * through saveCountriesList and saveDocTypesList.
     */
    private fun buildForeignSpinners() {
        countriesAdapter = CountriesAdapter(this, countries)
        binding.registerContentArea.countrySpinner.spinner.setAdapter(countriesAdapter)
        binding.registerContentArea.countrySpinner.spinner.onItemClickListener =
            countryItemClickListener
        registerPresenter.getDocumentsAndCountries()
    }

    /**
     * Only the display names go into the adapter; languageItemClickListener maps the tapped
     * position to the numeric id.
     */
    private fun buildLanguageSpinner() {
        val languages = resources.getStringArray(R.array.languages_array)
        val adapter = LanguageAdapter(this, R.layout.item_dropdown_list)
        adapter.setDropDownViewResource(R.layout.item_dropdown_list)
        adapter.addAll(*languages)

        binding.registerContentArea.languageSpinner.spinner.setAdapter(adapter)
        binding.registerContentArea.languageSpinner.spinner.onItemClickListener =
            languageItemClickListener
    }

    private fun buildSpinners() {
        buildLanguageSpinner()
        buildForeignSpinners()
    }

    /**
     * CPF text is not cleared when switching to foreign mode; buildBodyToRequest and
     * checkFieldsisEmpty ignore it while isBrazilian is false.
     */
    private fun changeNacionalityField() {
        isBrazilian = false
        binding.registerContentArea.personalIdRelativeLayout.visibility = View.GONE
        binding.registerContentArea.countryLinearLayout.visibility = View.VISIBLE
        binding.registerContentArea.personalIdCustomField.textInputEditText.clearFocus()
        binding.registerContentArea.countrySpinner.spinner.requestFocus()
    }

    /**
     * The country, document type and document number are kept; they are ignored while isBrazilian
     * is true.
     */
    private fun changeToBrazilian() {
        isBrazilian = true
        binding.registerContentArea.personalIdRelativeLayout.visibility = View.VISIBLE
        binding.registerContentArea.countryLinearLayout.visibility = View.GONE
        binding.registerContentArea.countrySpinner.spinner.clearFocus()
        binding.registerContentArea.personalIdCustomField.textInputEditText.requestFocus()
    }

    /**
     * Returns true if anything is missing. Every field is checked instead of stopping at the
     * first, so all empty fields show their errors at once and one analytics event lists them.
     * Example: a Brazilian who leaves only the CPF empty and the terms unchecked gets true,
     * failedFields ["CPF"], and the terms error.
     */
    private fun checkFieldsisEmpty(): Boolean {
        val failedFields: MutableList<String> = mutableListOf()
        var emptyFieldWasChecked = false

        if (TextUtils.isEmpty(binding.registerContentArea.nameCustomFiled.textInputEditText.text)) {
            binding.registerContentArea.nameCustomFiled.buildError(getString(R.string.error_empty_name))
            emptyFieldWasChecked = true
            failedFields.add("Nome Completo")
        }

        if (TextUtils.isEmpty(binding.registerContentArea.userCustomField.textInputEditText.text)) {
            binding.registerContentArea.userCustomField.buildError(getString(R.string.error_empty_user))
            emptyFieldWasChecked = true
            failedFields.add("Usuário")
        }

        if (TextUtils.isEmpty(binding.registerContentArea.dateBirthCustomField.textInputEditText.text)) {
            binding.registerContentArea.dateBirthCustomField.buildError(getString(R.string.err_msg_empty))
            emptyFieldWasChecked = true
            failedFields.add("Data de nascimento")
        }

        if (TextUtils.isEmpty(binding.registerContentArea.passwordCustomField.textInputEditText.text)) {
            binding.registerContentArea.passwordCustomField.buildError(getString(R.string.error_empty_password))
            emptyFieldWasChecked = true
            failedFields.add("Senha")
        }

        if (TextUtils.isEmpty(binding.registerContentArea.emailCustomField.textInputEditText.text)) {
            binding.registerContentArea.emailCustomField.buildError(getString(R.string.err_msg_empty))
            emptyFieldWasChecked = true
            failedFields.add("Email")
        }

        if (TextUtils.isEmpty(binding.registerContentArea.emailConfirmCustomField.textInputEditText.text)) {
            binding.registerContentArea.emailConfirmCustomField.buildError(getString(R.string.err_msg_empty))
            emptyFieldWasChecked = true
            failedFields.add("Confirme seu email")
        }

        // Foreigners must supply document type, document number and country; Brazilians only the
        // CPF.
        if (!isBrazilian) {
            if (docType == 0) {
                binding.registerContentArea.docsSpinner.buildError(getString(R.string.err_msg_docs_type))
                emptyFieldWasChecked = true
                failedFields.add("Tipo de documento")
            }

            if (TextUtils.isEmpty(binding.registerContentArea.documentCustomField.textInputEditText.text)) {
                binding.registerContentArea.documentCustomField.buildError(getString(R.string.err_msg_document))
                emptyFieldWasChecked = true
                failedFields.add("Documento")
            }

            if (countrySelected == null) {
                binding.registerContentArea.countrySpinner.buildError(getString(R.string.err_msg_country))
                emptyFieldWasChecked = true
                failedFields.add("País")
            }
        } else {
            if (TextUtils.isEmpty(binding.registerContentArea.personalIdCustomField.textInputEditText.text)) {
                binding.registerContentArea.personalIdCustomField.buildError(getString(R.string.err_msg_cpf))
                emptyFieldWasChecked = true
                failedFields.add("CPF")
            }
        }

        if (languageId == 0) {
            binding.registerContentArea.languageSpinner.buildError(getString(R.string.err_msg_empty))
            emptyFieldWasChecked = true
            failedFields.add("Idioma do currículo")
        }

        // Unaccepted terms always count as a failed check
        if (!binding.registerContentArea.termsCheckbox.isSelected) {
            setTermsLayout(false)
            emptyFieldWasChecked = true
        }

        // At most one analytics event per pass, and only when something failed.
        if (emptyFieldWasChecked) {
            firebaseAnalyticsManager.sendActionRegister(
                false, failedFields
            )
        }

        return emptyFieldWasChecked
    }

    /**
     * Makes the logo able to hold focus and moves the focus there, so no field keeps it.
     */
    private fun clearAllFocus() {
        binding.registerContentArea.logoImageView.isFocusable = true
        binding.registerContentArea.logoImageView.isFocusableInTouchMode = true
        binding.registerContentArea.logoImageView.requestFocus()
    }

    /**
     * The text is cleared too, because emptying the adapter does not remove a value already shown
     * in the field, and so is the doc type chosen, which belongs to the country before.
     */
    private fun clearDocsTypeSpinner() {
        docType = 0
        docsAdapter?.clear()
        binding.registerContentArea.docsSpinner.spinner.setAdapter(null)
        docsAdapter?.notifyDataSetChanged()
        binding.registerContentArea.docsSpinner.spinner.setText("")
    }

    /**
     * Text watchers are added, not replaced, so calling this twice would double them; onCreate
     * calls it once.
     */
    private fun createListeners() {
        binding.registerContentArea.dateBirthCustomField.textInputEditText.setOnTouchListener(
            showDatePickerDialog
        )

        binding.registerContentArea.userCustomField.textInputEditText.addTextChangedListener(
            userValidateCharsListener
        )

        binding.registerContentArea.emailCustomField.textInputEditText.addTextChangedListener(
            FieldTextWatcher(this, binding.registerContentArea.emailCustomField)
        )

        binding.registerContentArea.emailConfirmCustomField.textInputEditText.addTextChangedListener(
            FieldTextWatcher(this, binding.registerContentArea.emailConfirmCustomField)
        )

        binding.registerContentArea.dateBirthCustomField.textInputEditText.addTextChangedListener(
            FieldTextWatcher(this, binding.registerContentArea.dateBirthCustomField)
        )

        binding.registerContentArea.registerFieldsLinearLayout.setOnClickListener(clickOutside)
        binding.registerContentArea.header.setOnClickListener(clickOutside)
        binding.registerContentArea.showAndHidePasswordTextView.setOnClickListener(clickEyePassword)
        binding.registerContentArea.foreignerTextView.setOnClickListener(clickForeigner)
        binding.registerContentArea.brazilianTextView.setOnClickListener(clickBrazilian)
        binding.registerContentArea.registerButton.setOnClickListener(clickRegister)
        binding.registerContentArea.termsLink.setOnClickListener(clickTerms)
        binding.registerContentArea.termsLayout.setOnClickListener(onTermsLayoutClickListener)
    }

    /**
     * Also sets the password field to the default typeface, the same one showAndHidePassword sets
     * when the text is revealed.
     */
    private fun createMaskToPersonalId() {
        binding.registerContentArea.passwordCustomField.textInputEditText.typeface = Typeface.DEFAULT
        val personalIdMask = MaskBuilder.insert(
            "###.###.###-##",
            binding.registerContentArea.personalIdCustomField.textInputEditText
        )
        // The mask watcher formats the CPF field against ###.###.###-## as the user types.
        binding.registerContentArea.personalIdCustomField.textInputEditText.addTextChangedListener(personalIdMask)
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Sends the current form with isForced set to true and runs none of the local checks that
     * submitForm runs.
     */
    fun forceRegister() {
        registerPresenter.register(buildBodyToRequest(true))
    }

    /**
     * Undoes showLoading: the button fades back in and the progress view is hidden.
     */
    override fun hideLoading() {
        ViewAnimations.fadeIn(binding.registerContentArea.registerButton)
        binding.registerContentArea.progressView.visibility = View.GONE
    }

    /**
     * The order matters. The view is attached before buildSpinners makes the presenter request
     * data, and recoverySavedInstance runs last because it reuses the views, adapters and
     * listeners built above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerPresenter.onTakeView(this)
        resetAllFields()
        buildActionBar()
        createMaskToPersonalId()
        buildSpinners()
        createListeners()
        recoverySavedInstance(savedInstanceState)
    }

    /**
     * The presenter drops this view before the activity is torn down.
     */
    override fun onDestroy() {
        registerPresenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The back arrow resets the status bar color and then dispatches back, the same as the
        // system back action.
        return if (id == android.R.id.home) {
            AppUtils.changeStatusBarColor(R.color.mainColorBackground, this)
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun buildDateBirthInvalid() {
        binding.registerContentArea.dateBirthCustomField.buildError(getString(R.string.err_msg_invalid_birthDay))
        binding.registerContentArea.dateBirthCustomField.requestFocus()
    }

    /**
     * The filtered list is copied into a new mutable list, so later clears of the adapter leave
     * the presenter's list untouched.
     */
    override fun buildDocTypesByCountry(docTypesFiltered: List<DocType>) {
        docsAdapter = DocTypesAdapter(this, docTypesFiltered.toMutableList())
        binding.registerContentArea.docsSpinner.spinner.setAdapter(docsAdapter)
        binding.registerContentArea.docsSpinner.spinner.onItemClickListener =
            docTypeItemClickListener
    }

    /**
     * The presenter calls this for a CPF it rejects. One analytics event is sent, then the error
     * is shown on the CPF field.
     */
    override fun buildPersonalIdInvalid() {
        val failedFields: MutableList<String> = mutableListOf()
        failedFields.add("CPF inválido")
        firebaseAnalyticsManager.sendActionRegister(
            false, failedFields
        )

        binding.registerContentArea.personalIdCustomField.buildError(getString(R.string.message_invalid_cpf))
        binding.registerContentArea.personalIdCustomField.requestFocus()
    }

    /**
     * The presenter calls this for a taken user name. One analytics event is sent, then the user
     * field shows the error and takes focus.
     */
    override fun buildUserExists() {
        val failedFields: MutableList<String> = mutableListOf()
        failedFields.add("Usuário já existe")
        firebaseAnalyticsManager.sendActionRegister(
            false, failedFields
        )

        binding.registerContentArea.userCustomField.buildError(getString(R.string.message_user_exists))
        binding.registerContentArea.userCustomField.requestFocus()
    }

    /**
     * DatePicker months are zero-based, so 1 is added, and DecimalFormat("00") pads single digits.
     * Example: year 1990, month 0, day 5 gives 05/01/1990.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val formatter = DecimalFormat("00")
        val dateOfBirth =
            formatter.format(dayOfMonth) + "/" + formatter.format(monthOfYear + 1) + "/" + year
        binding.registerContentArea.dateBirthCustomField.textInputEditText.setText(dateOfBirth)
        binding.registerContentArea.dateBirthCustomField.clearFocus()
    }

    /**
     * Re-enables the terms link that clickTerms disabled.
     */
    override fun onResume() {
        super.onResume()
        binding.registerContentArea.termsLink.isEnabled = true
    }

    /**
     * Saves the selections, the mode and both cached lists so the spinners can be rebuilt after
     * recreation. countrySelected is written only when set, so restoring reads null for it
     * otherwise.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        if (countrySelected != null) {
            savedInstanceState.putParcelable("countrySelected", countrySelected)
        }
        savedInstanceState.putInt("languageId", languageId)
        savedInstanceState.putInt("docType", docType)
        savedInstanceState.putBoolean("isBrazilian", isBrazilian)
        savedInstanceState.putParcelableArrayList(
            "countriesList",
            countries as java.util.ArrayList<out Parcelable?>
        )
        savedInstanceState.putParcelableArrayList(
            "allDocTypesList",
            allDocTypes as java.util.ArrayList<out Parcelable?>
        )
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * On API 33 and up the typed getters are used, and the untyped ones below that. Missing lists
     * become empty. For a foreign user the layout is switched back, the document spinner shown and
     * the presenter asked to filter for the restored country, which may be null.
     * buildForeignSpinners then replaces the adapter that onCreate built with one over the
     * restored countries and requests fresh data.
     */
    private fun recoverySavedInstance(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {

            countrySelected = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelable("countrySelected", OptionItem::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable>("countrySelected") as? OptionItem
            }
            languageId = savedInstanceState.getInt("languageId")
            docType = savedInstanceState.getInt("docType")
            isBrazilian = savedInstanceState.getBoolean("isBrazilian")
            countries = (if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelableArrayList("countriesList", OptionItem::class.java)
            } else {
                savedInstanceState.getParcelableArrayList<OptionItem>("countriesList")
            }) ?: listOf()
            allDocTypes = (if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelableArrayList("allDocTypesList", DocType::class.java)
            } else {
                savedInstanceState.getParcelableArrayList<DocType>("allDocTypesList")
            }) ?: listOf()

            if (!isBrazilian) {
                changeNacionalityField()
                binding.registerContentArea.docsSpinner.visibility = View.VISIBLE
                registerPresenter.getDocTypesByCountry(allDocTypes, countrySelected)
            }

            buildForeignSpinners()
        }
    }

    /**
     * A screen-view analytics event is sent on every start, including returns from other screens.
     */
    override fun onStart() {
        super.onStart()
        firebaseAnalyticsManager.sendRegisterView()
    }

    /**
     * Runs on every stop, not only when finishing. Only the text fields go through resetAllFields;
     * the spinner selections and isBrazilian stay as they are.
     */
    override fun onStop() {
        clearAllFocus()
        resetAllFields()
        super.onStop()
    }

    /**
     * The clear-task and new-task flags make the success screen the root of a fresh task, so back
     * from it does not return here.
     */
    override fun openHomeView() {
        val intent = Intent(this, SuccessRegisterActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Calls resetField on seven custom fields; the birth-date field and the spinners are not among
     * them.
     */
    override fun resetAllFields() {
        with(binding.registerContentArea) {
            userCustomField.resetField()
            nameCustomFiled.resetField()
            passwordCustomField.resetField()
            emailCustomField.resetField()
            emailConfirmCustomField.resetField()
            personalIdCustomField.resetField()
            documentCustomField.resetField()
        }
    }

    /**
     * countries is kept alongside the adapter so onSaveInstanceState can save it.
     */
    override fun saveCountriesList(body: List<OptionItem>) {
        countriesAdapter?.clear()
        countries = body
        countriesAdapter?.addAll(body)
        countriesAdapter?.notifyDataSetChanged()
    }

    /**
     * Only caches the list; filtering happens when a country is picked or state is restored.
     */
    override fun saveDocTypesList(docTypes: List<DocType>) {
        allDocTypes = docTypes
    }

    /**
     * Sends one analytics event, then opens the duplicate screen with a document description. For
     * a Brazilian it reads "BRA (CPF) " plus the CPF text and a period, for example "BRA (CPF)
     * 123.456.789-01."; for a foreigner it is the document text plus a period.
     */
    override fun showDuplicateCurriculumView() {
        val failedFields: MutableList<String> = mutableListOf()
        failedFields.add("Currículo duplicado")
        firebaseAnalyticsManager.sendActionRegister(
            false, failedFields
        )

        val newFragment = if (isBrazilian) {
            DuplicateRegisterFragment().newInstanceCurriculum("BRA (CPF) " + binding.registerContentArea.personalIdCustomField.textInputEditText.text + ".")
        } else {
            DuplicateRegisterFragment().newInstanceCurriculum(
                binding.registerContentArea.documentCustomField.textInputEditText.text.toString() + "."
            )
        }
        // The fragment is added into register_duplicate_fragment and put on the back stack, so
        // back removes it and leaves the form visible.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.register_duplicate_fragment, newFragment, "DuplicateRegisterFragment")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Builds the description the same way as showDuplicateCurriculumView but uses
     * newInstanceRegister and its own analytics label.
     */
    override fun showDuplicateRegisterView() {
        val failedFields: MutableList<String> = mutableListOf()
        failedFields.add("CPF duplicado")
        firebaseAnalyticsManager.sendActionRegister(
            false, failedFields
        )

        val newFragment = if (isBrazilian) {
            DuplicateRegisterFragment().newInstanceRegister("BRA (CPF) " + binding.registerContentArea.personalIdCustomField.textInputEditText.text + ".")
        } else {
            DuplicateRegisterFragment().newInstanceRegister(
                binding.registerContentArea.documentCustomField.textInputEditText.text.toString() + "."
            )
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.register_duplicate_fragment, newFragment, "DuplicateRegisterFragment")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Undone by hideLoading: the button fades out and the progress view is shown.
     */
    override fun showLoading() {
        ViewAnimations.fadeOut(binding.registerContentArea.registerButton)
        binding.registerContentArea.progressView.visibility = View.VISIBLE
    }

    /**
     * The snackbar is anchored to the fields layout and shown for the long duration.
     */
    override fun showMessage(message: String) {
        val view = binding.registerContentArea.registerFieldsLinearLayout
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * true hides the terms error and restores the normal label color; false shows the error text,
     * activates the checkbox and turns the label red. isActivated only styles the error;
     * isSelected holds acceptance.
     */
    private fun setTermsLayout(wasChecked: Boolean) {
        if (wasChecked) {
            binding.registerContentArea.termsLinkError.visibility = View.GONE
            binding.registerContentArea.termsCheckbox.isActivated = false
            binding.registerContentArea.termsCheckboxLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.register_terms_label
                )
            )
        } else {
            binding.registerContentArea.termsLinkError.visibility = View.VISIBLE
            binding.registerContentArea.termsCheckbox.isActivated = true
            binding.registerContentArea.termsCheckboxLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.redError
                )
            )
        }
    }

    /**
     * Tag "0" means the password is hidden; any other tag, including none, takes the hide branch.
     * Each switch puts the cursor at the end of the text.
     */
    private fun showAndHidePassword() {
        if (binding.registerContentArea.showAndHidePasswordTextView.tag == "0") {
            binding.registerContentArea.showAndHidePasswordTextView.setText(R.string.hide_text)
            binding.registerContentArea.showAndHidePasswordTextView.tag = "1"
            binding.registerContentArea.passwordCustomField.textInputEditText.typeface = Typeface.DEFAULT
            binding.registerContentArea.passwordCustomField.textInputEditText.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.registerContentArea.passwordCustomField.textInputEditText.setSelection(
                binding.registerContentArea.passwordCustomField.textInputEditText.text.length
            )
        } else {
            binding.registerContentArea.showAndHidePasswordTextView.setText(R.string.show_text)
            binding.registerContentArea.showAndHidePasswordTextView.tag = "0"
            binding.registerContentArea.passwordCustomField.textInputEditText.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.registerContentArea.passwordCustomField.textInputEditText.setSelection(
                binding.registerContentArea.passwordCustomField.textInputEditText.text.length
            )
        }
    }

    /**
     * Focus moves to the progress view so no field keeps it. The format checks run only if nothing
     * is empty, and all of them run even after one fails, so every error shows. The request goes
     * out with isForced false only when all pass; otherwise one analytics event lists the
     * failures.
     */
    private fun submitForm() {
        hideKeyboard()
        binding.registerContentArea.progressView.isFocusable = true
        binding.registerContentArea.progressView.isFocusableInTouchMode = true
        binding.registerContentArea.progressView.requestFocus()

        if (!checkFieldsisEmpty()) {
            // Reaching here means checkFieldsisEmpty found the checkbox selected, so any earlier
            // terms error is cleared.
            setTermsLayout(true)
            var haveFailField = false
            val failedFields: MutableList<String> = mutableListOf()

            if (!ValidationUtils.validateBirthday(
                    binding.registerContentArea.dateBirthCustomField.textInputEditText.text.toString(),
                    14
                )
            ) {
                buildDateBirthInvalid()
                haveFailField = true
                failedFields.add("Data de nascimento")
            }

            if (!ValidationUtils.validatePassword(
                    binding.registerContentArea.passwordCustomField, this
                )
            ) {
                haveFailField = true
                failedFields.add("Senha")
            }

            if (!ValidationUtils.validateEmail(
                    binding.registerContentArea.emailCustomField, false, this
                )
            ) {
                haveFailField = true
                failedFields.add("Email")
            }

            if (!ValidationUtils.validateEmailConfirmation(
                    binding.registerContentArea.emailCustomField,
                    binding.registerContentArea.emailConfirmCustomField,
                    false,
                    this
                )
            ) {
                haveFailField = true
                failedFields.add("Confirme email")
            }

            if (!haveFailField) {
                registerPresenter.register(buildBodyToRequest(false))
            } else {
                firebaseAnalyticsManager.sendActionRegister(
                    false, failedFields
                )
            }
        }
    }
}
