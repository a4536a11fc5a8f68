/*
 * Drives the Compose registration form of NewRegisterActivity under Robolectric on a 400×3000 dp
 * screen. It finds fields and buttons among ComposeScreen's semantics nodes. Helpers type through
 * each field's SetText action, find the first node with a given property after a label, and count
 * only nodes whose ancestors all have height. fill() completes the required fields, picks a
 * language and accepts the terms. The tests cover a new registration, a CPF already on file, terms
 * and required-field checks, the foreigner and refugee path, and NewRegisterView hosted on its own
 * with no listener. Fresh CPFs and user names are derived from System.nanoTime.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register.NewRegisterView
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.SuccessRegisterActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registration.NewRegisterViewModel
import testing.AppRule
import testing.ComposeScreen
import theme.VagasApplicationTheme

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NewRegisterActivityTest {

    @get:Rule
    val app = AppRule()

    // After the rule has loaded Koin and started the stub server.
    private val activity by lazy { Robolectric.buildActivity(NewRegisterActivity::class.java).setup().get() }
    /**
     * root is a var so that one test can point screen at another activity's window. screen is lazy
     * and captures whatever root returns on first use, so the swap must happen before any lookup.
     */
    private var root: () -> View = { activity.window.decorView }
    private val screen by lazy { ComposeScreen(root()) }

    @Test
    fun registersAndOpensTheSuccessScreen() {
        // newCpf gives a CPF with valid check digits that no stored account holds, so the server
        // takes the registration as new.
        fill(cpf = newCpf())
        screen.tap("CADASTRAR")

        // The answer arrives asynchronously, so the test polls until a started activity is queued.
        // peek leaves it in place for nextStartedActivity to read.
        ComposeScreen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SuccessRegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aDuplicateShowsTheProfileAndItsLoginLeaves() {
        // The account of this CPF has its curriculum in Portuguese, whatever this form picks.
        fill(cpf = "52998224725")
        screen.tap("CADASTRAR")

        // Waits for one text node that holds both the curriculum language and this CPF, which is
        // the profile shown for the account already on file.
        ComposeScreen.waitUntil { screen.texts().any { "Português (Brasil)" in it && "52998224725" in it } }
        screen.tap("ENTRAR")
        // ENTRAR on that profile finishes the form activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun confirmWaitsForTheTermsAndEmptyRequiredFieldsAreFlagged() {
        // Before the terms are accepted, their warning is laid out exactly once.
        assertEquals(1, shown("Aceite os termos de uso para continuar."))
        screen.tap("CADASTRAR")
        // While the terms are unaccepted, CADASTRAR flags no field; field checks only run once the
        // checkbox is ticked.
        assertEquals(0, shown("Preencha este campo."))

        // The checkbox is the first toggleable node at or after the terms label.
        screen.tap(after("Leia os termos antes de aceitar.", SemanticsProperties.ToggleableState))
        assertEquals(0, shown("Aceite os termos de uso para continuar."))
        screen.tap("CADASTRAR")
        // Name, birth date, e-mail, user, password, idiom and CPF; typing clears a field's flag.
        assertEquals(7, shown("Preencha este campo."))
        // Seven flags minus the one cleared by typing the name leaves 6.
        type("Nome completo", "Ana")
        assertEquals(6, shown("Preencha este campo."))
    }

    @Test
    fun aForeignersCountryGivesItsDocTypesRefugeeShowsItsFieldsAndDialogAndTheFormRegisters() {
        // The document-country field does not exist or is not laid out until the foreigner option
        // is chosen.
        assertEquals(0, shown("País do documento"))
        screen.tap("Estrangeira")
        // The picker is the first clickable node from its label on. Its countries arrive
        // asynchronously, hence the wait for Argentina.
        screen.tap(after("País do documento", SemanticsActions.OnClick))
        ComposeScreen.waitUntil { "Argentina" in screen.texts() }
        screen.tap("Argentina")
        screen.tap(after("Tipo de documento", SemanticsActions.OnClick))
        ComposeScreen.waitUntil { "DNI" in screen.texts() }
        // The document types offered are the chosen country's own: Argentina's DNI and Pasaporte
        // appear, while neither the Portuguese spelling Passaporte nor CPF does.
        assertTrue(screen.texts().containsAll(listOf("DNI", "Pasaporte")))
        assertTrue(screen.texts().none { it == "Passaporte" || it == "CPF" })

        val dialog = "Conhecer o programa".uppercase()
        // The refugee status field and the programme dialog's button start hidden. Tapping the
        // refugee option shows one of each, taking the sum from 0 to 2, and Fechar hides the
        // dialog again.
        assertEquals(0, shown("Situação no Brasil") + shown(dialog))
        screen.tap("Sou refugiado(a) ou solicitante de refúgio")
        assertEquals(2, shown("Situação no Brasil") + shown(dialog))
        screen.tap("Fechar")
        assertEquals(0, shown(dialog))

        screen.tap("DNI")
        // The document number carries nanoTime, so each run sends a different one.
        type("Número do documento", "AB${System.nanoTime()}")
        // cpf = null makes fill skip the CPF field; the foreign document typed above goes with the
        // form instead.
        fill(cpf = null)
        screen.tap("CADASTRAR")
        ComposeScreen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
    }

    @Test
    fun aFormWithNoListenerTakesTextAndShowsTheIdiomOfANewSetOfItems() {
        // A fresh NewRegisterViewModel supplies the options and a starting set of form items. The
        // items are copied into a MutableStateFlow the test owns, so it can replace them later.
        val viewModel = NewRegisterViewModel()
        val formItems = MutableStateFlow(viewModel.formItems.value)
        val content = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        content.setContent {
            VagasApplicationTheme {
                // The two trailing nulls are the missing-listener case this test is named for; the
                // view must still take typed text.
                NewRegisterView(formItems, viewModel.countryOptions, viewModel.docTypeOptions, viewModel.fieldFocusRequested, null, null)
            }
        }
        // Points root at this activity before screen is first touched. The lazy screen wraps it,
        // and NewRegisterActivity is never built in this test.
        root = { content.window.decorView }

        type("Nome completo", "Ana")
        // Typed text lands in the NAME item of the state the view was given.
        assertEquals("Ana", formItems.value.getByType("NAME")!!.text)
        // Assigning a new item set whose IDIOM text is English must redraw the idiom field with
        // it.
        formItems.value = NewRegisterViewModel().formItems.value.apply { getByType("IDIOM")!!.text = "English" }
        assertTrue("English" in screen.texts())
    }

    /**
     * Types name, birth date, e-mail, a nanoTime-based user name and password, then the CPF when
     * one is given. It then picks English from the curriculum language list and ticks the terms.
     */
    private fun fill(cpf: String?) {
        type("Nome completo", "Ana Souza")
        type("Data de nascimento", "01/02/1990")
        type("E-mail", "ana@example.com")
        type("Usuário", "ana.${System.nanoTime()}")
        type("Senha", "segredo1")
        cpf?.let { type("CPF", it) }
        // The language list loads asynchronously, so English is waited for before it is tapped.
        screen.tap(after("Idioma do currículo", SemanticsActions.OnClick))
        ComposeScreen.waitUntil { "English" in screen.texts() }
        screen.tap("English")
        screen.tap(after("Leia os termos antes de aceitar.", SemanticsProperties.ToggleableState))
    }

    /** How many nodes show the text: boxVisibleModifier hides by a size of 0, leaving the nodes. */
    private fun shown(text: String) = screen.nodes().count { node ->
        generateSequence(node.layoutInfo) { it.parentInfo }.all { it.height > 0 } && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The first node from the one that shows label on that has key. */
    private fun after(label: String, key: SemanticsPropertyKey<*>): SemanticsNode {
        val nodes = screen.nodes()
        // indexOfFirst returns -1 when no node shows the label, and drop rejects a negative count.
        // The label must therefore be present.
        val at = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        // Searching starts at the label itself, in the order screen.nodes() lists them. first
        // throws if no later node has the key.
        return nodes.drop(at).first { key in it.config }
    }

    /** Types into the field under label as the IME would, through the field's own SetText. */
    private fun type(label: String, text: String) {
        after(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // idle lets recomposition settle so the next lookup sees the new text.
        ComposeScreen.idle()
    }

    /** A CPF no one has: nine digits of the clock and their two check digits. */
    private fun newCpf(): String {
        // For a non-negative clock reading this falls in 100,000,000 to 999,999,999: nine digits
        // with a non-zero lead. Subtracting '0' turns each character into its digit value.
        val digits = (System.nanoTime() % 900_000_000 + 100_000_000).toString().map { it - '0' }.toMutableList()
        // This is the CPF check-digit rule. Digits are weighted from size+1 down to 2, summed,
        // multiplied by 10, taken mod 11, then mod 10. For 123456789 the sum is 210, and 2100 % 11
        // = 10 gives 0. Then with ten digits the weights run 11 down to 2, the sum is 255, and
        // 2550 % 11 = 9 gives 9. The result is 12345678909.
        repeat(2) { digits += digits.mapIndexed { i, d -> d * (digits.size + 1 - i) }.sum() * 10 % 11 % 10 }
        return digits.joinToString("")
    }
}
