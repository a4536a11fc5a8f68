package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

import androidx.compose.ui.graphics.Color

/**
 * A button of VagasButton: a border is drawn only when borderColor is given.
 */
data class BottomButtonData(
    val buttonType: ButtonType,
    val label: String,
    val buttonColor: Color,
    val textColor: Color,
    val borderColor: Color? = null,
    val enabled: Boolean = true,
    val onButtonClick: () -> Unit,
)
