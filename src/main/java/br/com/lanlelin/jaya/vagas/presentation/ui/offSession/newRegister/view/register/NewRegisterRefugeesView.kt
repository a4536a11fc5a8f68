/*
 * Lays out a rounded card in the design system's background colour holding the refugee text, a
 * blue GO_TO button and a close link. The children are 16 dp apart inside 16 dp of padding.
 * Showing and hiding the dialog belongs to the caller: the button only calls onRefugeeButtonClick
 * and the link calls onClose, so the parent must handle both.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTextLink
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.BottomButtonData
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.VagasButton
import designsystem.LocalVagasDesignSystem

/**
 * The refugee dialog: what the refugee programme offers, a button to its site, and a link that
 * closes the dialog.
 */
@Composable
fun NewRegisterRefugeesView(
    modifier: Modifier,
    focusManager: FocusManager,
    onRefugeeButtonClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The background is applied before the padding, so the coloured rounded card also covers the
    // 16 dp padding area.
    Column(
        modifier = modifier
            .background(LocalVagasDesignSystem.colors.background, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // maxLines = Int.MAX_VALUE lets the explanation wrap over as many lines as it needs.
        VagasText(text = stringResource(R.string.new_register_refugees_text), maxLines = Int.MAX_VALUE)
        // The label is uppercased in code, so the string resource keeps its normal case.
        VagasButton(
            button = BottomButtonData(
                buttonType = ButtonType.GO_TO,
                label = stringResource(R.string.new_register_refugees_button).uppercase(),
                buttonColor = LocalVagasDesignSystem.colors.bluebuttoncolor,
                textColor = LocalVagasDesignSystem.colors.bluebuttontextcolor,
                onButtonClick = onRefugeeButtonClick,
            ),
        )
        // Focus is cleared before onClose, so no form field keeps focus once the dialog goes away.
        VagasTextLink(
            text = stringResource(R.string.new_register_refugees_close),
            onClick = {
                focusManager.clearFocus()
                onClose()
            },
            style = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack,
        )
    }
}
