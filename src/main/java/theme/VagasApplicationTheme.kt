/*
 * Wraps Compose content in the app theme. It builds a VagasDesignSystem, provides it through
 * CompositionLocalProvider, and hands its colours' applicationColorScheme to MaterialTheme as the
 * colour scheme for the content.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import designsystem.LocalVagasDesignSystem
import designsystem.VagasDesignSystem

@Composable
fun VagasApplicationTheme(content: @Composable () -> Unit) {
    val designSystem = VagasDesignSystem()
    CompositionLocalProvider(LocalVagasDesignSystem.current provides designSystem) {
        MaterialTheme(
            colorScheme = designSystem.colors.applicationColorScheme,
            content = content,
        )
    }
}
