/*
 * Shows a TextFieldValue that the user cannot edit. The change callback drops all input and
 * readOnly blocks typing, so the text changes only when the caller passes a new value.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import designsystem.LocalVagasDesignSystem

/**
 * A read-only field in the design system's text style.
 */
@Composable
fun VagasTextField(text: TextFieldValue) {
    BasicTextField(
        value = text,
        onValueChange = {},
        readOnly = true,
        textStyle = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack,
    )
}
