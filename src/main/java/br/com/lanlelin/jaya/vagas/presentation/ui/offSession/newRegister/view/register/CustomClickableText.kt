/*
 * Builds the terms text from two string resources and passes the full label and the link text to
 * VagasTextWithClickablePart. With a null listener the link is still shown, but a click does
 * nothing.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.data.services.security.tappingJack.TappingJack
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTextWithClickablePart
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterListener

/**
 * The terms item's label, its link part (new_register_terms_link) clickable: a click asks the
 * listener for the terms.
 */
@Composable
fun CustomClickableText(
    item: FormFieldItem,
    tappingJack: TappingJack?,
    listener: NewRegisterListener?,
    stringApp: String,
) {
    // item.label must be a string resource id, since it is resolved here.
    VagasTextWithClickablePart(
        text = stringResource(item.label),
        clickableText = stringResource(R.string.new_register_terms_link),
        onClick = { listener?.goToTerms() },
    )
}
