/*
 * Builds the Compose screen shown for a job application result: an enterprise logo or placeholder
 * with a check mark, a badge, bottom buttons and, for one message type, a list of incompatibility
 * messages. JobApplicationResultsView reads all its data from JobApplicationViewModel. It picks a
 * side-by-side layout when the context's screen is in landscape and a stacked, scrollable one
 * otherwise, reusing one content lambda in both. The button area turns optional string resource
 * ids into BottomButtonData entries and passes each click to the listener with the button type and
 * label. getTitle is a separate helper that inserts the user name into a title, and a preview
 * feeds sample errors through collectData before rendering the screen.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import android.content.Context
import android.content.res.Configuration

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.JobApplicationError
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasCheckedMarkImage
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasEnterprisePlaceholderImage
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasImage
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasSimpleListView
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasSpacer
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.vagasLoadImageFromUrl
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.BottomButtonData
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonClickListener
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.VagasBottomButtonsArea
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.VagasTextField
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar.TopBarContent

import extensions.isNotNullOrEmpty

import theme.VagasApplicationTheme

/**
 * Orientation is read from the given context's resources each time this composes. Nothing here
 * reacts to view model changes unless the caller triggers recomposition.
 */
@Composable
fun JobApplicationResultsView(
    viewModel: JobApplicationViewModel,
    context: Context,
    buttonClickListener: ButtonClickListener?,
    topBar: TopBarContent?) {

    // Also serves as the horizontal gap between image and content in landscape, so changing it
    // affects both directions.
    val verticalPadding = 20.dp

    VagasApplicationTheme {
        // A screen held in landscape gets the side-by-side layout, any other the stacked one.
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Defined once so both layouts show the same sequence: top bar, badge, buttons, then the
        // optional list. Each branch calls it inside a Column, which is what stacks these children
        // vertically.
        val resultsContent = @Composable {
            // With a null topBar no bar is drawn and the badge becomes the first item.
            topBar?.TopBar()
            BasicFailedReturnJobApplicationImage(R.drawable.badge_default)
            Spacer(modifier = Modifier.height(verticalPadding))

            // The view model supplies resource ids that may be null. A null id drops that button
            // entirely instead of showing an empty one.
            JobApplicationBottomButtonsArea(
                confirmTextRes = viewModel.confirmButtonText,
                goToTextRes = viewModel.goToButtonText,
                buttonClickListener = buttonClickListener,
                showBackButton = viewModel.showBackButton
            )

            // Only INCOMPATIBLE_PROFILE_N4 shows the messageContent list. Every other type ends at
            // the buttons.
            if (viewModel.messageType == JobApplicationMessageType.INCOMPATIBLE_PROFILE_N4) {
                Spacer(modifier = Modifier.height(verticalPadding))

                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    ListIncompatibleItems(viewModel.messageContent)
                }

            }
        }

        Box {

            Column(Modifier.padding(horizontal = 16.dp)) {
                if(isLandscape) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Weights 4 and 8 give the image one third and the content two thirds of
                        // the width left after the spacer. For example, a 600dp row minus the 20dp
                        // spacer leaves 580dp, split into about 193dp and 387dp.
                        Box(modifier = Modifier.weight(4f)) {
                            AppliedJobImageArea(
                                modifier = Modifier.fillMaxHeight(),
                                enterpriseId = viewModel.enterpriseId,
                                imageAddress = viewModel.imageUrl
                            )
                        }
                        Spacer(modifier = Modifier.width(verticalPadding))

                        Box(modifier = Modifier
                            .weight(8f)) {
                            // This top padding matches the image's top padding in the stacked
                            // layout, so the content starts at the same offset in both.
                            Column(modifier = Modifier.padding(top = verticalPadding)) {
                                resultsContent()
                            }
                        }
                    }

                } else {
                    AppliedJobImageArea(
                        modifier = Modifier.padding(top = verticalPadding),
                        enterpriseId = viewModel.enterpriseId,
                        imageAddress = viewModel.imageUrl
                    )
                    Spacer(modifier = Modifier.height(verticalPadding))

                    // In portrait only the results content scrolls, and the logo stays fixed above
                    // it. The landscape branch has no scroll modifier, so content taller than the
                    // screen is cut off there.
                    Box(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        Column {
                            resultsContent()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Loads the string and, only for APPLIED_JOB, replaces every occurrence of the #NAME token with
 * userName. For example, a title "Hi #NAME" with userName "user" becomes "Hi user". Other types
 * return the string unchanged even if it contains the token.
 */
fun getTitle(messageType: JobApplicationMessageType, stringRes: Int, userName: String, context: Context): String {
    val title = context.getString(stringRes)
    return if (messageType == JobApplicationMessageType.APPLIED_JOB) {
        title.replace("#NAME", userName)
    } else {
        title
    }
}

@Composable
fun BasicFailedReturnJobApplicationImage(imageRes: Int) {
    // The outer box spans the full width with 30dp of top space, and the inner centered box keeps
    // the image horizontally centered whatever its size.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 30.dp)) {
        Box(modifier = Modifier.align(Alignment.Center)) {
            VagasImage(imageRes, modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * A non-empty imageAddress takes priority, and enterpriseId is then ignored. Without one, a
 * placeholder is drawn only if enterpriseId is non-null. If both are missing, only the check mark
 * appears.
 */
@Composable
fun AppliedJobImageArea(modifier: Modifier, enterpriseId: Int? = null, imageAddress: String? = null) {

    val borderSize = 3.dp
    val imageSize = 72.dp

    Box(modifier = modifier) {

        Box(modifier = Modifier.align(Alignment.Center)) {
            if (imageAddress.isNotNullOrEmpty()) {
                // The let hands AppliedJobEnterpriseImage a non-null String for its imageUrl
                // parameter.
                imageAddress?.let {
                    // The padding comes before the size, so it lies outside a 72dp square. The 3dp
                    // border with 4dp rounded corners is drawn on that square, framing the logo.
                    AppliedJobEnterpriseImage(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = 16.dp, end = 16.dp)
                            .width(imageSize)
                            .height(imageSize)
                            .border(
                                width = borderSize,
                                color = jobAlertButtonTopLine,
                                shape = RoundedCornerShape(4.dp)
                            ),
                        imageUrl = it
                    )
                }
            } else {
                // Enterprise placeholder
                enterpriseId?.let {
                    VagasEnterprisePlaceholderImage(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = 16.dp, end = 16.dp),
                        enterpriseId = it
                    )
                }
            }

            // Declared last, so it draws on top of the logo. It sits at the bottom-end corner of
            // the inner box, which takes the size of its largest child, and is 32dp square and
            // lifted 2dp.
            VagasCheckedMarkImage(modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 2.dp)
                .width(32.dp)
                .height(32.dp))
        }
    }
}

@Composable
fun AppliedJobEnterpriseImage(modifier: Modifier, imageUrl: String) {
    // The loader's result is nullable, and nothing is drawn for this logo while it is null.
    val image = vagasLoadImageFromUrl(imageUrl)
    image?.run {
        Box(
            modifier = modifier) {

            VagasImage(image,
                contentDescription = stringResource(R.string.enterpriseLogoDescription),
                modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(start = 16.dp, end = 16.dp))
        }
    }
}

@Composable
fun ListIncompatibleItems(itemList: List<String>) {
    val filteredList by remember { mutableStateOf(TextFieldValue()) }
    Column {
        VagasTextField(text = filteredList)
        // Each string in itemList is rendered with the red style in the order given. Duplicate
        // messages are shown as often as they occur.
        VagasSimpleListView(
            options = itemList,
            style = jobApplicationTextFieldStyleRed
        )
    }
}

/**
 * Builds the button list in a fixed order, confirm first and then go-to. Each label comes from a
 * resource and is uppercased before use.
 */
@Composable
fun JobApplicationBottomButtonsArea(
    confirmTextRes: Int?,
    goToTextRes: Int?,
    buttonClickListener: ButtonClickListener?,
    showBackButton: Boolean = false) {
    val array = ArrayList<BottomButtonData>()

    // A null confirmTextRes leaves confirmText null, so no confirm button is added.
    val confirmText = confirmTextRes?.run { stringResource(confirmTextRes).uppercase() }
    confirmText?.run {
        // The click passes CONFIRM and the uppercased label to the listener. With a null listener
        // the button still shows but a click does nothing.
        array.add(
            BottomButtonData(
            buttonType = ButtonType.CONFIRM,
            label = confirmText,
            buttonColor = jobAlertWhitebuttoncolor,
            textColor = jobAlertWhitebuttontextcolor,
            onButtonClick = { buttonClickListener?.onButtonClick(ButtonType.CONFIRM, confirmText) }
        ))
    }

    val tmpText = goToTextRes?.run { stringResource(goToTextRes).uppercase() }
    // When showBackButton is true, the go-to label is swapped for the back string, which is not
    // uppercased. This happens only if goToTextRes is non-null, so without it no back button
    // appears. Its click still reports GO_TO.
    val goToText = tmpText?.run { if (showBackButton) stringResource(R.string.simpleBackButton) else tmpText }
    goToText?.run {
        array.add(BottomButtonData(
            buttonType = ButtonType.GO_TO,
            label = goToText,
            buttonColor = jobAlertBluebuttoncolor,
            textColor = jobAlertBluebuttontextcolor,
            onButtonClick = { buttonClickListener?.onButtonClick(ButtonType.GO_TO, goToText) }
        ))
    }

    // A 1dp full-width line in jobAlertButtonTopLine color sits above the buttons as a separator.
    Column {
        Row {
            Box {
                VagasSpacer(
                    jobAlertButtonTopLine,
                    1.dp,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
        Row {
            // If both resource ids are null, the list passed here is empty.
            VagasBottomButtonsArea(
                bottomButtons = array
            )
        }
    }
}

/**
 * Renders the screen with system UI on a TV 720p device profile.
 */
@Preview(
    name = "JobApplicationResults",
    showSystemUi = true,
    showBackground = true,
    device = Devices.TV_720p
)
@Composable
fun PreviewCustomScreen() {
    val context = LocalContext.current
    // The view model is constructed directly and filled by hand, with no provider or factory.
    val viewModel = JobApplicationViewModel()

    viewModel.messageType = JobApplicationMessageType.INCOMPATIBLE_PROFILE_N4
    viewModel.imageUrl = "https://images.example/img/logos/logo146.gif"
    // Several sample messages repeat, so the list passed to collectData contains duplicates.
    val messageContent = ArrayList<JobApplicationError.Error>()
    messageContent.add(JobApplicationError.Error(13, "A vaga requer o nível de escolaridade mínimo Ensino Fundamental (1o. Grau) completo"))
    messageContent.add(JobApplicationError.Error(7, "Vaga exclusiva para pessoas com deficiência."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher sua região de interesse."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher: CPF. / Para se candidatar a essa vaga é necessário preencher o documento."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher sua região de interesse."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher: CPF. / Para se candidatar a essa vaga é necessário preencher o documento."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher sua região de interesse."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher: CPF. / Para se candidatar a essa vaga é necessário preencher o documento."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher sua região de interesse."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher: CPF. / Para se candidatar a essa vaga é necessário preencher o documento."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher sua região de interesse."))
    messageContent.add(JobApplicationError.Error(7, "Para se candidatar a essa vaga é necessário preencher: CPF. / Para se candidatar a essa vaga é necessário preencher o documento."))
    viewModel.collectData(messageContent)

    // With a null listener the buttons render but ignore clicks, and with a null topBar no bar is
    // drawn.
    JobApplicationResultsView(viewModel = viewModel, context = context, buttonClickListener = null, topBar = null)
}
