package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import br.com.lanlelin.jaya.vagas.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

@Composable
fun VagasImage(@DrawableRes id: Int, modifier: Modifier) {
    Image(
        painter = painterResource(id),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
fun VagasImage(image: ImageBitmap, modifier: Modifier, contentDescription: String?) {
    Image(
        bitmap = image,
        contentDescription = contentDescription,
        modifier = modifier,
    )
}

/**
 * The image at url, downloaded off the main thread: null until it arrives, and for good when the
 * download or the decoding fails. A new url starts a new download.
 */
@Composable
fun vagasLoadImageFromUrl(url: String): ImageBitmap? =
    produceState<ImageBitmap?>(null, url) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
            }.getOrNull()
        }
    }.value

@Composable
fun VagasCheckedMarkImage(modifier: Modifier) {
    VagasImage(R.drawable.ic_checked_mark, modifier)
}

/**
 * Stands in for the logo of the company enterpriseId when it has none to show; every company gets
 * the same image.
 */
@Composable
fun VagasEnterprisePlaceholderImage(modifier: Modifier, enterpriseId: Int) {
    Image(
        painter = painterResource(R.drawable.ic_enterprise_placeholder),
        contentDescription = stringResource(R.string.enterpriseLogoDescription),
        modifier = modifier,
    )
}
