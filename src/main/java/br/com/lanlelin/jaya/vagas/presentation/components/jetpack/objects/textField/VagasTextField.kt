package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import designsystem.LocalVagasDesignSystem

/**
 * A field in the design system's text style; read-only unless onValueChange is given.
 */
@Composable
fun VagasTextField(
    text: TextFieldValue,
    modifier: Modifier = Modifier,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
) {
    BasicTextField(
        value = text,
        onValueChange = onValueChange ?: {},
        modifier = modifier,
        readOnly = onValueChange == null,
        textStyle = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack,
    )
}
