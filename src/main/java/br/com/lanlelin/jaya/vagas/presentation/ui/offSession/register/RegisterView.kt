/*
 * The screen's half of the registration. RegisterPresenter calls most of these methods: for
 * loading state, the loaded lists, the doc types of a country, and one method per register
 * outcome.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import br.com.lanlelin.jaya.vagas.datasource.model.DocType
import br.com.lanlelin.jaya.vagas.datasource.model.OptionItem

interface RegisterView {
    fun buildDateBirthInvalid()
    fun buildDocTypesByCountry(docTypesFiltered: List<DocType>)
    fun buildPersonalIdInvalid()
    fun buildUserExists()
    fun finishActivity()
    fun hideLoading()
    fun openHomeView()
    fun resetAllFields()
    fun saveCountriesList(body: List<OptionItem>)
    fun saveDocTypesList(docTypes: List<DocType>)
    fun showDuplicateCurriculumView()
    fun showDuplicateRegisterView()
    fun showLoading()
    fun showMessage(message: String)
}
