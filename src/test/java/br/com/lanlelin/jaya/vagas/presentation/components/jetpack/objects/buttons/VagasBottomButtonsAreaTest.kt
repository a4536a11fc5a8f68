/*
 * Renders VagasBottomButtonsArea with a disabled CONFIRM button followed by an enabled GO_TO
 * button, then checks both layout and clicks. Each button's onButtonClick appends its ButtonType
 * to clicked. Tapping both therefore leaves a record of which handlers actually ran, in tap order.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRule
import testing.ComposeScreen
import theme.VagasApplicationTheme

@RunWith(RobolectricTestRunner::class)
class VagasBottomButtonsAreaTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun buttonsStandInListOrderAndOnlyEnabledOnesAct() {
        // Filled by the handlers in the order they run; an entry appears only if a handler was
        // actually invoked.
        val clicked = mutableListOf<ButtonType>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            VagasApplicationTheme {
                VagasBottomButtonsArea(
                    bottomButtons = listOf(
                        BottomButtonData(
                            buttonType = ButtonType.CONFIRM,
                            label = "CONFIRM",
                            buttonColor = Color.Blue,
                            textColor = Color.White,
                            enabled = false,
                            onButtonClick = { clicked.add(ButtonType.CONFIRM) },
                        ),
                        BottomButtonData(
                            buttonType = ButtonType.GO_TO,
                            label = "GO",
                            buttonColor = Color.White,
                            textColor = Color.Gray,
                            borderColor = Color.Gray,
                            onButtonClick = { clicked.add(ButtonType.GO_TO) },
                        ),
                    ),
                )
            }
        }
        val screen = ComposeScreen(activity.window.decorView)

        // The first button's right edge is at or before the second's left edge. This shows the
        // buttons stand side by side in list order without overlapping.
        assertTrue(screen.node("CONFIRM").boundsInRoot.right <= screen.node("GO").boundsInRoot.left)
        // CONFIRM is tapped even though it is disabled, to prove that a tap alone does not run its
        // handler.
        screen.tap("CONFIRM")
        screen.tap("GO")

        // Only GO_TO is recorded: the tap on CONFIRM was ignored because that button has enabled =
        // false.
        assertEquals(listOf(ButtonType.GO_TO), clicked)
    }
}
