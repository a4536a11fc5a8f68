/*
 * Groups colours, typography and sizes; the default typography is built from the colours passed
 * in, so a custom theme also changes the text colours.
 */
package designsystem

import app.theme.VagasLightColors
import colors.ThemeColors

class VagasDesignSystem(
    val colors: ThemeColors = VagasLightColors(),
    val typography: VagasTypography = VagasTypography(colors),
    val sizes: VagasSizes = VagasSizes(),
)
