/*
 * Two Compose font families made from bundled Open Sans files: regular at the default weight, and
 * bold declared with FontWeight.Bold, each holding a single font.
 */
package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import br.com.lanlelin.jaya.vagas.R

object VagasFonts {
    val regularOpenSansFont = FontFamily(Font(R.font.open_sans_regular))
    val boldOpenSansFont = FontFamily(Font(R.font.open_sans_bold, FontWeight.Bold))
}
