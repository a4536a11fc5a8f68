/*
 * Every API call goes through call. It launches on a main-dispatcher scope with a SupervisorJob,
 * so one failed launch does not cancel the others, and it sends anything thrown to onError. Form
 * fields are looked up by type string in viewModel.formItems, so those strings must match the
 * field types the view model creates. detachView cancels the shared scope when the host is
 * destroyed.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import androidx.compose.runtime.toMutableStateList
import br.com.lanlelin.jaya.vagas.datasource.model.OptionItem
import br.com.lanlelin.jaya.vagas.datasource.model.RegisterRequest
import br.com.lanlelin.jaya.vagas.datasource.model.Terms
import br.com.lanlelin.jaya.vagas.domain.repository.AuthRepository
import br.com.lanlelin.jaya.vagas.presentation.Schedulers
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem
import br.com.lanlelin.jaya.vagas.presentation.utils.JsonUtils
import fields.EnumPrimaryFields
import fields.RegisterField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DuplicateProfileInfo
import registration.NewRegisterViewModel

/**
 * Fills the new register's view model from the API and registers the form, calling the API off
 * the main thread and handing each outcome back on it; a failure goes to onError with its text.
 */
class NewRegisterPresenter(
    private val authRepository: AuthRepository,
    private val schedulers: Schedulers,
    private val jsonUtils: JsonUtils,
) {
    /**
     * Because this is the main dispatcher, code after each withContext(io) updates view-model
     * state on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + schedulers.main)

    fun detachView() = scope.cancel()

    fun loadOptions(viewModel: NewRegisterViewModel, onError: (String) -> Unit) = call(onError) {
        // Both requests run one after the other on the io dispatcher; if either throws, neither
        // list is filled.
        val (idioms, countries) = withContext(schedulers.io) { authRepository.getIdioms() to authRepository.getCountries() }
        // The new options are appended to the existing ones rather than replacing them.
        viewModel.formItems.value.getByType("IDIOM")?.optionListItem?.addAll(idioms.toOptions("IDIOM"))
        viewModel.countryOptions.addAll(countries.toOptions("COUNTRIES"))
    }

    /**
     * The document types of the country, in place of those of the country before and its choice.
     */
    fun loadDocTypes(viewModel: NewRegisterViewModel, countryId: String, onError: (String) -> Unit) = call(onError) {
        // Fetches all document types and keeps the chosen country's by comparing ids as strings;
        // for example, countryId 55 matches the value "55".
        val docTypes = withContext(schedulers.io) { authRepository.getDocTypes() }.filter { it.countryId.toString() == countryId }
        // Clears the previous pick so that a document type from the former country cannot be
        // submitted with the new country.
        viewModel.formItems.value.getByType("DOC_TYPES")?.apply {
            text = ""
            value = ""
        }
        // A new state list is assigned, so the drop-down recomposes with only this country's
        // types, each with the name as text and the id as value.
        viewModel.docTypeOptions.value = docTypes
            .map { FormFieldItem(fieldType = "DOC_TYPES", text = it.name, value = it.id.toString()) }
            .toMutableStateList()
    }

    /**
     * Flags each empty field the user must fill and asks for the focus; when none is empty,
     * registers the form.
     */
    fun register(
        viewModel: NewRegisterViewModel,
        onRegistered: () -> Unit,
        onDuplicateProfile: (DuplicateProfileInfo) -> Unit,
        onError: (String) -> Unit,
    ) {
        val items = viewModel.formItems.value
        // Reads a field's current value by type; every type asked for must exist in formItems, or
        // the !! throws a NullPointerException.
        val value = { type: String -> items.getByType(type)!!.value }
        // The NATIONALITY value chooses the branch: "BRAZILIAN" sends a CPF, and any other value
        // sends foreign documents.
        val brazilian = value("NATIONALITY") == "BRAZILIAN"
        // Foreign users must fill the foreign fields, except the refugee checkbox, which stays
        // optional.
        val nationalFields = if (brazilian) RegisterField.localFields else RegisterField.foreignFields - RegisterField.REFUGEE_CHECKBOX
        // The required fields are every primary field, the nationality's fields and the language;
        // any field whose value is blank is flagged. For example, a Brazilian user who leaves only
        // the CPF empty gets one flagged item and no request.
        val empty = (EnumPrimaryFields.entries.map { it.registerFields } + (nationalFields + RegisterField.IDIOM).map { it.registerFields })
            .map { items.getByType(it.fieldType)!! }
            .filter { it.value.isBlank() }
        // If any field is blank, errors are marked, focus is requested and nothing is sent.
        if (empty.isNotEmpty()) {
            empty.forEach { it.hasError = true }
            viewModel.fieldFocusRequested.value = true
            return
        }
        // IDIOM, COUNTRIES and DOC_TYPES hold ids as strings, so toInt throws if one is not a
        // number. TERMS uses toBoolean, so only "true", in any case, counts as accepted.
        val request = RegisterRequest(
            user = value("USER"),
            name = value("NAME"),
            birthDate = value("BIRTH_DATE"),
            cpf = if (brazilian) value("CPF") else null,
            languageId = value("IDIOM").toInt(),
            email = value("EMAIL"),
            password = value("PASSWORD"),
            documents = if (brazilian) null else RegisterRequest.Documents(value("COUNTRIES").toInt(), value("DOC_TYPES").toInt(), value("DOCUMENT")),
            terms = Terms(value("TERMS").toBoolean()),
            forced = false,
            // The origin RegisterActivity sends too: this app.
            originId = 17,
        )
        // Only the network call and the handling of its outcome run in the coroutine; the
        // validation above runs synchronously on the caller's thread.
        call(onError) {
            // A null error means the user was registered. An error carrying a profile goes to
            // onDuplicateProfile, and any other error's message goes to onError.
            val error = withContext(schedulers.io) { authRepository.register(request) }
            when {
                error == null -> onRegistered()
                error.profile != null -> onDuplicateProfile(error.profile)
                else -> onError(error.message)
            }
        }
    }

    private fun call(onError: (String) -> Unit, block: suspend () -> Unit) {
        // runCatching catches whatever the block throws, including failures inside withContext,
        // and passes the message on, or an empty string when the exception has none.
        scope.launch { runCatching { block() }.onFailure { onError(it.message.orEmpty()) } }
    }

    /**
     * Turns API options into form items tagged with fieldType, using the name as text and the id
     * as value.
     */
    private fun List<OptionItem>.toOptions(fieldType: String) =
        map { FormFieldItem(fieldType = fieldType, text = it.name, value = it.id.toString()) }
}
