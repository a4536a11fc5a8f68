/*
 * Builds four Compose text styles once, from a ThemeColors: regular Open Sans at 14sp for text
 * fields, and bold Open Sans at 16sp for headers, 18sp for titles and 24sp for big titles. Colours
 * are read at construction, so a different theme needs a new instance.
 */
package designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import colors.ThemeColors
import fonts.VagasFonts

class VagasTypography(colors: ThemeColors) {
    val vagasTextFieldStyleBlack = TextStyle(
        color = colors.editTextFontColor.primary,
        fontFamily = VagasFonts.regularOpenSansFont,
        fontSize = 14.sp,
    )
    val vagasTitleTextStyle = TextStyle(
        color = colors.titleText,
        fontFamily = VagasFonts.boldOpenSansFont,
        fontSize = 18.sp,
    )
    val vagasHeaderTextStyle = TextStyle(
        color = colors.headerText,
        fontFamily = VagasFonts.boldOpenSansFont,
        fontSize = 16.sp,
    )
    val vagasBigTitleTextStyle = TextStyle(
        color = colors.titleText,
        fontFamily = VagasFonts.boldOpenSansFont,
        fontSize = 24.sp,
    )
}
