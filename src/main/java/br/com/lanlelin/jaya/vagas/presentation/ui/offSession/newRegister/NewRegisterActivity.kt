/*
 * Connects the register screen's parts. NewRegisterPresenter fetches options and submits the form,
 * NewRegisterViewModel holds the form state the view reads, and this activity acts as listener and
 * navigator for the composables. duplicateProfile is Compose state, so setting it from the
 * presenter's callback recomposes the content and swaps the form for the duplicate-profile view.
 * Messages from the presenter reach the user as long toasts.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import br.com.lanlelin.jaya.vagas.data.services.security.tappingJack.TapjackingDetector
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonType
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewLink
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.dupProfile.NewRegisterDupProfileView
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register.NewRegisterView
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register.SuccessRegisterActivity
import model.DuplicateProfileInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import registration.NewRegisterViewModel
import theme.VagasApplicationTheme

/**
 * The new register: the form, and in its place the duplicate profile once the API answers that
 * the document already has one.
 */
class NewRegisterActivity : ComponentActivity(), NewRegisterListener, NewRegisterNavigator {

    private val presenter: NewRegisterPresenter by inject()
    private val viewModel: NewRegisterViewModel by viewModel()
    private val tapjackingDetector: TapjackingDetector by inject()
    private val webViewPresenter: WebViewPresenter by inject()
    /**
     * It starts as null, so the form is shown first. The only place that sets it is the
     * duplicate-profile callback, so the screen then stays on that view.
     */
    private var duplicateProfile by mutableStateOf<DuplicateProfileInfo?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            VagasApplicationTheme {
                val profile = duplicateProfile
                if (profile == null) {
                    NewRegisterView(
                        formItems = viewModel.formItems,
                        countryOptions = viewModel.countryOptions,
                        docTypeOptions = viewModel.docTypeOptions,
                        fieldFocusRequested = viewModel.fieldFocusRequested,
                        tappingJack = tapjackingDetector,
                        listener = this,
                    )
                } else {
                    NewRegisterDupProfileView(dupProfile = profile, navigator = this)
                }
            }
        }
        // This is requested after setContent, so the form renders at once and the language and
        // country lists fill in when the presenter's coroutine finishes.
        presenter.loadOptions(viewModel, ::showMessage)
    }

    override fun onDestroy() {
        // All of the presenter's launches share one scope, and this cancels every one still
        // pending before the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Text changes need no handling here because register reads every field's value from the view
     * model at submit time.
     */
    override fun onValueChanged(newText: String) = Unit

    override fun onButtonClick(type: ButtonType, text: String) {
        when (type) {
            // CONFIRM validates and submits. On success the success screen replaces this one, a
            // duplicate profile swaps the content, and any other failure is shown as a toast.
            ButtonType.CONFIRM -> presenter.register(
                viewModel = viewModel,
                onRegistered = {
                    startActivity(Intent(this, SuccessRegisterActivity::class.java))
                    finish()
                },
                onDuplicateProfile = { duplicateProfile = it },
                onError = ::showMessage,
            )
            // GO_TO closes the screen without submitting.
            ButtonType.GO_TO -> finish()
        }
    }

    override fun onSpinnerItemSelected(item: FormFieldItem) {
        // Only a country pick reloads document types, keyed by the item's value; for example, a
        // pick with value "55" keeps the document types whose countryId is 55.
        if (item.fieldType == "COUNTRIES") presenter.loadDocTypes(viewModel, item.value, ::showMessage)
    }

    /**
     * The three link methods open their pages outside the app through WebViewPresenter, while
     * goToLogin only finishes this activity.
     */
    override fun goToExternalSite() = webViewPresenter.openWebView(WebViewLink.REFUGEES, this)

    override fun goToTerms() = webViewPresenter.openWebView(WebViewLink.TERMS, this)

    override fun goToRecoveryPassword() = webViewPresenter.openWebView(WebViewLink.RECOVERY_PASSWORD, this)

    override fun goToLogin() = finish()

    private fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
