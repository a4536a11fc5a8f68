package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme.VagasLightColors
import fonts.VagasFonts

/*
 * The colours and text style of the job application results screen, after the light theme's.
 */
private val colors = VagasLightColors()

val jobAlertButtonTopLine = colors.lightgrey
val jobAlertWhitebuttoncolor = colors.whitebuttoncolor
val jobAlertWhitebuttontextcolor = colors.whitebuttontextcolor
val jobAlertBluebuttoncolor = colors.bluebuttoncolor
val jobAlertBluebuttontextcolor = colors.bluebuttontextcolor

/** Each unmet requirement of an incompatible profile. */
val jobApplicationTextFieldStyleRed = TextStyle(
    color = colors.errorcolor,
    fontFamily = VagasFonts.regularOpenSansFont,
    fontSize = 14.sp,
)
