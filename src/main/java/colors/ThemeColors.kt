/*
 * A theme subclass fills in every one of these Compose colours: single Color values for general
 * use, text, fields, buttons and image containers, and four Material 3 ColorScheme values.
 * VagasTypography reads titleText, headerText and editTextFontColor from it, so these set the
 * colour of each text style it builds.
 */
package colors

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colours of a design system theme; VagasLightColors is the light one.
 */
abstract class ThemeColors {
    abstract val primarycolor: Color
    abstract val errorcolor: Color
    abstract val alertcolor: Color
    abstract val background: Color
    abstract val obfuscatedBackground: Color
    abstract val darkgrey: Color
    abstract val grey: Color
    abstract val lightgrey: Color
    abstract val blue: Color
    abstract val lightBlue: Color

    abstract val titleText: Color
    abstract val borderfield: Color
    abstract val focusedfield: Color
    abstract val headerText: Color
    abstract val cursorBrush: Color

    abstract val bluebuttoncolor: Color
    abstract val whitebuttoncolor: Color
    abstract val whitebuttontextcolor: Color
    abstract val bluebuttontextcolor: Color
    abstract val bluebuttondisabledcolor: Color

    abstract val imageContainer: Color

    /**
     * These four are whole ColorScheme objects, not single colours; a caller picks one slot, as
     * VagasTypography takes editTextFontColor.primary.
     */
    abstract val applicationColorScheme: ColorScheme
    abstract val applicationHeaders: ColorScheme
    abstract val editTextFontColor: ColorScheme
    abstract val textBorderLineColor: ColorScheme
}
