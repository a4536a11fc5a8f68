package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import colors.ThemeColors

/**
 * The design system of the composition: the one VagasApplicationTheme provides, or the light
 * defaults outside of it.
 */
object LocalVagasDesignSystem {
    val current = staticCompositionLocalOf { VagasDesignSystem() }

    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = current.current.colors

    val typography: VagasTypography
        @Composable
        @ReadOnlyComposable
        get() = current.current.typography

    val sizes: VagasSizes
        @Composable
        @ReadOnlyComposable
        get() = current.current.sizes
}
