/*
 * Stacks a form field's pieces in one column with 4 dp between neighbours: the optional title, the
 * hint, the caller's input slot, then the error hint. Callers supply the input itself through
 * content, so this composable only frames it.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasErrorHint
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasHint
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasLabel

/**
 * A field's frame: its title when it has one, its hint, the field, and its error while hasError.
 */
@Composable
fun VagasTextFieldArea(
    titleValue: String? = null,
    hintValue: String,
    @StringRes errorHintLabel: Int,
    hasError: Boolean,
    content: @Composable () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        titleValue?.let { VagasLabel(text = it) }
        VagasHint(text = hintValue)
        content()
        // The error hint is always composed and its text always resolved; hasError only switches
        // its visible flag.
        VagasErrorHint(text = stringResource(errorHintLabel), visible = hasError)
    }
}
