/*
 * Compose text widgets that fill in colors, typography and fonts from LocalVagasDesignSystem when
 * arguments are null. VagasTextWithClickablePart builds an AnnotatedString with one styled, tagged
 * span and hands it to VagasAnnotatedText, which applies the same fallbacks as VagasText but takes
 * styled text. The hint composables pass their visible flag to boxVisibleModifier, and
 * VagasErrorHint places an error icon before its message.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.lanlelin.jaya.vagas.R

import designsystem.LocalVagasDesignSystem
import fonts.VagasFonts
import modifiers.boxVisibleModifier

@Composable
fun VagasTextWithClickablePart(text: String, clickableText: String, onClick: () -> Unit) {
    // Only the first occurrence counts, and clickableText must occur in text: indexOf would give
    // -1 and substring(0, -1) would throw. For example, "Forgot? Click here" with "Click here"
    // gives startIndex 8 and endIndex 18.
    val startIndex = text.indexOf(clickableText)
    val endIndex = startIndex + clickableText.length

    val annotatedStringBuilder = AnnotatedString.Builder()

    // firstPart is exactly startIndex characters long, so the annotation range taken from the
    // original text also lines up with the built string.
    val firstPart = text.substring(0, startIndex)
    val secondPart = text.substring(endIndex)

    annotatedStringBuilder.append(firstPart)
    val clickableTextStyle = SpanStyle(
        color = LocalVagasDesignSystem.colors.blue,
        textDecoration = TextDecoration.None
    )

    // withStyle pushes the span style and pops it after the block, so only clickableText is blue
    // and secondPart keeps the default color.
    annotatedStringBuilder.withStyle(clickableTextStyle) {
        annotatedStringBuilder.append(clickableText)
        // The tag here must match the tag looked up in the click handler below, spelling included,
        // or onClick never runs.
        addStringAnnotation(
            tag = "clicableText",
            annotation = "clickableAnnotation",
            start = startIndex,
            end = endIndex
        )
    }
    annotatedStringBuilder.append(secondPart)

    val annotatedString = annotatedStringBuilder.toAnnotatedString()

    VagasAnnotatedText(
        text = annotatedString,
        // The whole text reacts to clicks as long as the clickable annotation exists
        modifier = Modifier.clickable {
            annotatedString.getStringAnnotations(
                tag = "clicableText",
                start = 0,
                end = annotatedString.length,
            ).firstOrNull()?.let {
                onClick()
            }
        },
        maxLines = Integer.MAX_VALUE
    )
}

@Composable
fun VagasTextLink(text: String, onClick: () -> Unit, style: TextStyle) {
    // clickable comes before padding in the chain, so the 8 dp on each side is part of the touch
    // area and enlarges the tap target.
    val clickPadding = 8.dp

    Text(text = text,
        modifier = Modifier
            .clickable { onClick() }
            .padding(
                clickPadding,
                clickPadding
            ),
        style = style
    )
}

@Composable
fun VagasText(
    modifier: Modifier? = Modifier,
    text: String,
    style: TextStyle? = null,
    color: Color? = null,
    maxLines: Int? = 1
) {
    // The default Modifier is not null, so text wraps its content unless a caller passes null
    // explicitly to get full width.
    val modifier = modifier ?: Modifier.fillMaxWidth()

    Text(text = text,
        modifier = modifier,
        color = color ?: style?.color ?: LocalVagasDesignSystem.colors.editTextFontColor.primary,
        maxLines = maxLines ?: 1,
        style = style ?: LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack)
}

@Composable
fun VagasTitleText(
    text: String,
    paddingHorizontal: Dp? = 20.dp,
    paddingVertical: Dp? = 0.dp,
    style: TextStyle? = null
) {
    // Both paddings are nullable but forced with !!, so a caller passing null gets a
    // NullPointerException.
    Text(text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingHorizontal!!, paddingVertical!!),
        style = style ?: LocalVagasDesignSystem.typography.vagasTitleTextStyle)
}

@Composable
fun VagasHint(text: String, visible: Boolean = true) {
    Text(text = text,
        modifier = Modifier.boxVisibleModifier(visible),
        color = LocalVagasDesignSystem.colors.editTextFontColor.primary,
        fontFamily = VagasFonts.regularOpenSansFont,
        style = MaterialTheme.typography.labelSmall)
}

@Composable
fun VagasAnnotatedText(
    modifier: Modifier? = Modifier,
    text: AnnotatedString,
    style: TextStyle? = null,
    color: Color? = null,
    maxLines: Int? = 1
) {
    val modifier = modifier ?: Modifier.fillMaxWidth()

    Text(text = text,
        modifier = modifier,
        color = color ?: style?.color ?: LocalVagasDesignSystem.colors.editTextFontColor.primary,
        maxLines = maxLines ?: 1,
        style = style ?: LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack)
}

@Composable
fun VagasHeaderTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = LocalVagasDesignSystem.typography.vagasHeaderTextStyle
    )
}

@Composable
fun VagasErrorHint(text: String, visible: Boolean = true) {
    // The Row aligns children to the top, but the icon overrides that and centers itself
    // vertically against the text.
    Row(
        modifier = Modifier.boxVisibleModifier(visible),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 2 dp lead spacer and the 8 dp gap frame a 12 dp square error icon.
        Spacer(modifier = Modifier.width(2.dp))
        VagasImage(
            R.drawable.ic_error_circle,
            Modifier
                .width(12.dp)
                .height(12.dp)
                .align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = LocalVagasDesignSystem.colors.applicationHeaders.onError,
            fontFamily = VagasFonts.regularOpenSansFont,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun VagasLabel(text: String) {
    // Uses the bold font over bodyMedium, while the hints use the regular font over labelSmall.
    Text(
        text = text,
        color = LocalVagasDesignSystem.colors.editTextFontColor.primary,
        fontFamily = VagasFonts.boldOpenSansFont,
        style = MaterialTheme.typography.bodyMedium
    )
}
