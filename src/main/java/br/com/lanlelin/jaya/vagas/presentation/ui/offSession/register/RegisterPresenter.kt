/*
 * Holds a nullable RegisterView from onTakeView until detachView and runs its requests in one
 * scope on schedulers.main, switching to schedulers.io for each repository call. Every view call
 * is null-safe, so answers that arrive after detachView are dropped. detachView also cancels the
 * scope, and coroutines launched afterwards do not run.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import br.com.lanlelin.jaya.vagas.datasource.model.DocType
import br.com.lanlelin.jaya.vagas.datasource.model.OptionItem
import br.com.lanlelin.jaya.vagas.datasource.model.RegisterRequest
import br.com.lanlelin.jaya.vagas.domain.repository.AuthRepository
import br.com.lanlelin.jaya.vagas.presentation.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Calls the API off the main thread and hands each answer to the view on it.
 */
class RegisterPresenter(
    private val authRepository: AuthRepository,
    private val schedulers: Schedulers,
) {
    private var view: RegisterView? = null
    /**
     * With a SupervisorJob, a failing coroutine does not cancel its siblings in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + schedulers.main)

    fun onTakeView(view: RegisterView) {
        this.view = view
    }

    fun detachView() {
        view = null
        scope.cancel()
    }

    fun getDocumentsAndCountries() {
        scope.launch {
            runCatching {
                // Both calls run in turn on io; if either throws, neither list reaches the view
                // and only the message is shown.
                withContext(schedulers.io) { authRepository.getCountries() to authRepository.getDocTypes() }
            }.onSuccess { (countries, docTypes) ->
                view?.saveCountriesList(countries)
                view?.saveDocTypesList(docTypes)
            }.onFailure {
                view?.showMessage(it.message.orEmpty())
            }
        }
    }

    fun getDocTypesByCountry(docTypes: List<DocType>, country: OptionItem?) {
        // This keeps only the doc types whose countryId equals the country's id: a country with id
        // 2 keeps those with countryId 2, and a null country compares each countryId against null.
        view?.buildDocTypesByCountry(docTypes.filter { it.countryId == country?.id })
    }

    /**
     * The CPF's 11 digits, without the mask's separators.
     */
    fun buildCpf(maskedCpf: String): String = maskedCpf.filter { it.isDigit() }

    fun register(request: RegisterRequest) {
        // showLoading runs on the caller's thread before the launch; hideLoading runs after the
        // request, whether it succeeded or threw.
        view?.showLoading()
        scope.launch {
            val result = runCatching { withContext(schedulers.io) { authRepository.register(request) } }
            view?.hideLoading()
            // The home view opens when the error is null or has no code; each known code has its
            // own view method, and any other code shows the error's message.
            result.onSuccess { error ->
                when (error?.code) {
                    null -> view?.openHomeView()
                    "USER_EXISTS" -> view?.buildUserExists()
                    "INVALID_CPF" -> view?.buildPersonalIdInvalid()
                    "INVALID_BIRTH_DATE" -> view?.buildDateBirthInvalid()
                    "DUPLICATE_REGISTER" -> view?.showDuplicateRegisterView()
                    "DUPLICATE_CURRICULUM" -> view?.showDuplicateCurriculumView()
                    else -> view?.showMessage(error.message)
                }
            }.onFailure {
                view?.showMessage(it.message.orEmpty())
            }
        }
    }
}
