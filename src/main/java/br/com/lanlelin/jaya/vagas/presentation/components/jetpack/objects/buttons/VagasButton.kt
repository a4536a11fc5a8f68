/*
 * Draws one BottomButtonData as a full-width Material 3 button whose click calls onButtonClick
 * directly. Its colours come from the data. When it is disabled, the background switches to the
 * design system's disabled colour, while the text keeps the data's text colour.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasText
import designsystem.LocalVagasDesignSystem

@Composable
fun VagasButton(button: BottomButtonData) {
    Button(
        onClick = button.onButtonClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = button.enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = button.buttonColor,
            contentColor = button.textColor,
            disabledContainerColor = LocalVagasDesignSystem.colors.bluebuttondisabledcolor,
            disabledContentColor = button.textColor,
        ),
        border = button.borderColor?.let { BorderStroke(1.dp, it) },
    ) {
        // A maxLines of Integer.MAX_VALUE lets a long label wrap over several lines instead of
        // being cut.
        VagasText(
            modifier = Modifier,
            text = button.label,
            color = button.textColor,
            style = LocalVagasDesignSystem.typography.vagasHeaderTextStyle,
            maxLines = Integer.MAX_VALUE,
        )
    }
}
