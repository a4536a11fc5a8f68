package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import colors.ThemeColors

/**
 * Defaults may only read parameters declared above them, so keep this order. Passing one base
 * colour cascades: VagasLightColors(lightBlue = x) also changes focusedfield and cursorBrush, and
 * through focusedfield textBorderLineColor, unless those are passed too; copy() passes every
 * current value, so it does not cascade. Each ColorScheme is built once
 * per instance from these values. Roles not named keep lightColorScheme's defaults.
 */
data class VagasLightColors(
    // Use variáveis de cor da interface de usuário
    override val primarycolor: Color = Color(0xFF02A97F),
    override val errorcolor: Color = Color(0xFFDA3333),
    override val alertcolor: Color = Color(0xFFF7B500),
    override val background: Color = Color(0xFFFFFFFF),
    override val obfuscatedBackground: Color = Color(0xFF000000).copy(alpha = 0.7f),
    override val darkgrey: Color = Color(0xFF373737),
    override val grey: Color = Color(0xFF707070),
    override val lightgrey: Color = Color(0xFFC8C8C8),
    override val blue: Color = Color(0xFF0081DE),
    override val lightBlue: Color = Color(0xFF25BFE7),

    override val titleText: Color = darkgrey,
    override val borderfield: Color = lightgrey,
    override val focusedfield: Color = lightBlue,
    override val headerText: Color = Color.White,
    override val cursorBrush: Color = lightBlue,

    override val bluebuttoncolor: Color = blue,
    override val whitebuttoncolor: Color = Color(0xFFFFFFFF),
    override val whitebuttontextcolor: Color = grey,
    override val bluebuttontextcolor: Color = Color(0xFFFFFFFF),
    override val bluebuttondisabledcolor: Color = Color(0xFFB0DAF7),

    override val imageContainer: Color = background,

    // Cores do tema
    override val applicationColorScheme: ColorScheme = lightColorScheme(
        primary = primarycolor,
        secondary = darkgrey,
        background = background,
    ),
    override val applicationHeaders: ColorScheme = lightColorScheme(
        primary = primarycolor,
        secondary = alertcolor,
        onError = errorcolor,
    ),

    override val editTextFontColor: ColorScheme = lightColorScheme(
        primary = darkgrey,
        secondary = grey,
        onError = errorcolor,
    ),

    override val textBorderLineColor: ColorScheme = lightColorScheme(
        primary = borderfield,
        secondary = focusedfield,
        onError = errorcolor,
    )
): ThemeColors()
