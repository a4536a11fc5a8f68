/*
 * Shows a scrollable screen saying that a profile already exists, with its idiom and document in
 * bold, and offers two ways on: a password-recovery link and a login button. Both actions go
 * through the NewRegisterNavigator passed in. When it is null, as in the previews, the safe calls
 * make the taps do nothing. Colors and text styles come from LocalVagasDesignSystem, so the screen
 * follows whatever scheme that composition local provides.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Configuration.UI_MODE_TYPE_NORMAL

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.BottomButtonData
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.VagasButton
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTitleText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasAnnotatedText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasTextWithClickablePart
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.NewRegisterNavigator
import designsystem.LocalVagasDesignSystem
import model.DuplicateProfileInfo

@Composable
fun NewRegisterDupProfileView(
    dupProfile: DuplicateProfileInfo,
    navigator: NewRegisterNavigator?
) {
    // The remembered scroll state keeps the scroll position across recompositions. Scrolling
    // matters here because the body text has no line limit and can grow past the screen height.
    val scrollState = rememberScrollState()
    // This padding applies only to the start and end of the column. Each row then adds its own
    // 20dp on every side, so content sits 28dp in from the screen edges.
    val padding = 8.dp

    // background comes before padding, so the color fills the full width, including the side
    // padding. verticalScroll comes last, so the scrolling area sits inside the padding.
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalVagasDesignSystem.colors.applicationColorScheme.background)
            .padding(start = padding, end = padding)
            .verticalScroll(scrollState)
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(20.dp)
        ) {
            VagasTitleText(
                text = stringResource(id = R.string.new_profile_dup_profile_title),
                style = LocalVagasDesignSystem.typography.vagasBigTitleTextStyle
            )
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(20.dp)
        ) {
            // The message is built by appending pieces in order: the looks-like text, the bold
            // idiom, the with-doc text, then the bold document. Nothing is inserted between the
            // pieces, so any spacing must come from the string resources. Int.MAX_VALUE lets the
            // whole sentence wrap without being cut.
            VagasAnnotatedText(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.new_register_dup_looks_like_text))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(dupProfile.idiom)
                    }
                    append(stringResource(id = R.string.new_register_dup_with_doc_text))
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(dupProfile.document)
                    }
                },
                maxLines = Int.MAX_VALUE,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(20.dp)
        ) {
            // Only the clickableText portion triggers onClick. The preceding text is plain.
            VagasTextWithClickablePart(
                text = stringResource(id = R.string.new_register_dup_in_case_text),
                clickableText = stringResource(id = R.string.new_register_recover_link_text),
                onClick = { navigator?.goToRecoveryPassword() },
            )
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(20.dp)
        ) {
            // The label is uppercased in code with Kotlin's uppercase(), so the string resource
            // can stay in normal case.
            VagasButton(
                button = BottomButtonData(
                    buttonType = ButtonType.CONFIRM,
                    label = stringResource(id = R.string.new_register_dup_profile_login_button).uppercase(),
                    buttonColor = LocalVagasDesignSystem.colors.bluebuttoncolor,
                    textColor = LocalVagasDesignSystem.colors.bluebuttontextcolor,
                    onButtonClick = { navigator?.goToLogin() }
                )
            )
        }
    }
}

@Composable
@Preview(
    name = "Can be used - Accept as Default",
    uiMode = UI_MODE_NIGHT_NO or UI_MODE_TYPE_NORMAL
)
@Preview(
    name = "Can be used - Dark Pallet",
    uiMode = UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL
)
fun NewRegisterDupProfileViewPreview() {
    // A null navigator lets the preview render without navigation, and both clickable elements
    // become no-ops.
    NewRegisterDupProfileView(
        dupProfile = DuplicateProfileInfo(
            document = "00000000000",
            idiom = "Português (Brasil)"
        ),
        navigator = null
    )
}
