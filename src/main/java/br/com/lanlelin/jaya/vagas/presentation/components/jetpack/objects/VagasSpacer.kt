package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A line of the given height and colour; modifier sets its width. */
@Composable
fun VagasSpacer(color: Color, height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(height).background(color))
}
