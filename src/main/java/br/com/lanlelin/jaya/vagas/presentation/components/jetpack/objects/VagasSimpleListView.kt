package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * One text a row, each wrapped over as many lines as it needs. A plain column, not a lazy list,
 * so it may sit inside a scrolling container.
 */
@Composable
fun VagasSimpleListView(options: List<String>, style: TextStyle) {
    Column {
        for (option in options) {
            VagasText(
                modifier = Modifier.padding(vertical = 4.dp),
                text = option,
                style = style,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
