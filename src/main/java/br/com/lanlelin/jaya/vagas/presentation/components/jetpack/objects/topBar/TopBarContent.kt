package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTitleText

/**
 * What a screen's top bar shows: for now, its title.
 */
class TopBarContent(val title: String) {

    @Composable
    fun TopBar() {
        VagasTitleText(text = title, paddingHorizontal = 0.dp, paddingVertical = 16.dp)
    }
}
