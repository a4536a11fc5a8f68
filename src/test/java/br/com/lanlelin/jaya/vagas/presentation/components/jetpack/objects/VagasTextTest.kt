/*
 * Renders a text with a clickable part and two error hints inside VagasApplicationTheme on a
 * Robolectric activity, then inspects them through ComposeScreen. It checks that a tap on the
 * sentence runs onClick exactly once. It also checks that a hint passed visible = false lays out
 * at zero size while a hint left at its default takes up room.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRule
import testing.ComposeScreen
import theme.VagasApplicationTheme

@RunWith(RobolectricTestRunner::class)
class VagasTextTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun clickablePartCallsOnClickAndHiddenErrorHintTakesNoRoom() {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            VagasApplicationTheme {
                Column {
                    VagasTextWithClickablePart(
                        text = "Accept the terms of use",
                        clickableText = "terms of use",
                        onClick = { clicks++ },
                    )
                    VagasErrorHint(text = "hidden error", visible = false)
                    VagasErrorHint(text = "shown error")
                }
            }
        }
        val screen = ComposeScreen(activity.window.decorView)

        // The node is found by the whole sentence, yet the tap must reach the handler given for
        // the clickable words, which clicks counts.
        screen.tap("Accept the terms of use")

        assertEquals(1, clicks)
        // The hidden hint stays in the semantics tree, so it can still be found by its text, but
        // it measures IntSize.Zero.
        assertEquals(IntSize.Zero, screen.node("hidden error").size)
        assertNotEquals(IntSize.Zero, screen.node("shown error").size)
    }
}
