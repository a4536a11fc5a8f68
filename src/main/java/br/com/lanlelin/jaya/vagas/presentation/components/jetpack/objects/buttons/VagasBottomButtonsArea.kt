/*
 * Draws the BottomButtonData list as one full-width row, with 16 dp above and below it and 8 dp
 * between buttons, each drawn by VagasButton.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lays the buttons out side by side, in list order.
 */
@Composable
fun VagasBottomButtonsArea(bottomButtons: List<BottomButtonData>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (button in bottomButtons) {
            // Weight 1 gives every button the same width: with two buttons, each gets half of the
            // row that the 8 dp gap leaves.
            Box(modifier = Modifier.weight(1f)) {
                VagasButton(button)
            }
        }
    }
}
