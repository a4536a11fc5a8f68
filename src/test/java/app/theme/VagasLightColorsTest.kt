/*
 * Checks that a VagasLightColors built with a different lightBlue carries that colour into the
 * focused field, cursor brush and secondary text border line.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class VagasLightColorsTest {

    @Test
    fun lightBlueCascadesToTheColoursBuiltFromIt() {
        val colors = VagasLightColors(lightBlue = Color.Red)

        assertEquals(Color.Red, colors.focusedfield)
        assertEquals(Color.Red, colors.cursorBrush)
        assertEquals(Color.Red, colors.textBorderLineColor.secondary)
    }
}
