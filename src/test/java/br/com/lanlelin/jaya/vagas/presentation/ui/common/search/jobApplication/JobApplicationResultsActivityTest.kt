/*
 * Opens JobApplicationResultsActivity under Robolectric with intents from its companion intent
 * factory, and inspects the Compose screen through ComposeScreen. The tests cover: the applied-job
 * greeting and its two buttons; the result set when a button is tapped; the logo's position in
 * portrait versus landscape; the error texts of an incompatible profile; and the logo when its
 * image loads, fails or has no address. The logo loads asynchronously, so logos() polls for it by
 * content description rather than reading the tree once.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import br.com.lanlelin.jaya.vagas.datasource.model.JobApplicationError
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationMessageType.APPLIED_JOB
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationMessageType.INCOMPATIBLE_PROFILE_N4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppRule
import testing.ComposeScreen

@RunWith(RobolectricTestRunner::class)
class JobApplicationResultsActivityTest {

    @get:Rule
    val app = AppRule()

    /**
     * Always passes the same user name, which the greeting asserted below must contain.
     * enterpriseId, imageUrl and errors default to absent or empty.
     */
    private fun intent(type: JobApplicationMessageType, enterpriseId: Int? = null, imageUrl: String? = null, errors: List<JobApplicationError.Error> = emptyList()) =
        JobApplicationResultsActivity.intent(RuntimeEnvironment.getApplication(), type, "Ana", enterpriseId, imageUrl, errors)

    private fun open(intent: Intent): Pair<JobApplicationResultsActivity, ComposeScreen> {
        // setup() runs the activity through create, start and resume, so its Compose content
        // exists before the screen is wrapped.
        val activity = Robolectric.buildActivity(JobApplicationResultsActivity::class.java, intent).setup().get()
        return activity to ComposeScreen(activity.window.decorView)
    }

    /** The images described as the company's logo, once the download has had a second to end. */
    private fun logos(screen: ComposeScreen): List<SemanticsNode> {
        fun find() = screen.nodes().filter { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Logo da empresa")
        }
        // Tries up to 20 times, 50 ms apart, and returns as soon as any logo node exists.
        // Otherwise the final search is returned, which may be empty; tests that expect no logo
        // rely on that.
        repeat(20) {
            find().let { if (it.isNotEmpty()) return it }
            Thread.sleep(50)
        }
        return find()
    }

    @Test
    fun appliedJobGreetsTheUserAndReportsTheClickedButton() {
        val (activity, screen) = open(intent(APPLIED_JOB))

        assertTrue(screen.texts().containsAll(listOf("Ana, sua candidatura foi enviada!", "MINHAS CANDIDATURAS", "CONTINUAR BUSCANDO")))
        // Each button's label takes the lines it needs.
        for (label in listOf("MINHAS CANDIDATURAS", "CONTINUAR BUSCANDO")) {
            val layouts = mutableListOf<TextLayoutResult>()
            // Invoking GetTextLayoutResult fills layouts with the label's current layout, whose
            // input records the maxLines it was laid out with.
            screen.node(label).config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            // Int.MAX_VALUE means no line limit, so a long label wraps instead of being cut.
            // single() also fails if the node reports more than one layout.
            assertEquals(label, Int.MAX_VALUE, layouts.single().layoutInput.maxLines)
        }
        screen.tap("CONTINUAR BUSCANDO")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The continue button finishes the activity with RESULT_OK and puts the string GO_TO under
        // EXTRA_BUTTON.
        assertEquals("GO_TO", shadowOf(activity).resultIntent.getStringExtra(JobApplicationResultsActivity.EXTRA_BUTTON))
    }

    @Test
    fun theLogoStandsAboveTheResultsInPortraitAndBesideThemInLandscape() {
        for ((orientation, beside) in listOf("port" to false, "land" to true)) {
            // The '+' prefix adds the orientation to the current qualifiers. Each pass then builds
            // a fresh activity in that orientation.
            RuntimeEnvironment.setQualifiers("+$orientation")
            // An enterpriseId with no imageUrl is given so that a logo node exists to measure in
            // both orientations.
            val (_, screen) = open(intent(APPLIED_JOB, enterpriseId = 7))

            // beside is true when the logo's right edge is at or left of the first button's left
            // edge. This must hold in landscape only; in portrait the logo is elsewhere.
            assertEquals(orientation, beside, logos(screen).single().boundsInRoot.right <= screen.node("MINHAS CANDIDATURAS").boundsInRoot.left)
        }
    }

    @Test
    fun incompatibleProfileListsEachErrorText() {
        val errors = listOf(
            JobApplicationError.Error(13, "A vaga requer Ensino Fundamental completo"),
            JobApplicationError.Error(7, "Vaga exclusiva para pessoas com deficiência."),
        )
        // The codes 13 and 7 travel with the errors, but only their messages are looked for, next
        // to the title and the Voltar button.
        val (_, screen) = open(intent(INCOMPATIBLE_PROFILE_N4, errors = errors))

        assertTrue(screen.texts().containsAll(listOf("Seu perfil não atende aos requisitos desta vaga", "Voltar") + errors.map { it.message }))
    }

    @Test
    fun logoThatAnswersIsShown() {
        // AppRule.api.url is the base of the stub server the rule starts, so files/logo.png is
        // fetched from it and yields one logo.
        val (_, screen) = open(intent(APPLIED_JOB, imageUrl = AppRule.api.url + "files/logo.png"))

        assertEquals(1, logos(screen).size)
    }

    @Test
    fun logoThatFailsShowsNothingWhileNoAddressShowsThePlaceholder() {
        val (_, failed) = open(intent(APPLIED_JOB, enterpriseId = 7, imageUrl = AppRule.api.url + "files/missing.png"))
        // A download that fails leaves no logo node at all, not even the placeholder, although
        // enterpriseId is set.
        assertEquals(0, logos(failed).size)

        val (_, placeholder) = open(intent(APPLIED_JOB, enterpriseId = 7))
        // With no image address the placeholder stands in and carries the same logo description,
        // so it is counted once.
        assertEquals(1, logos(placeholder).size)
    }
}
