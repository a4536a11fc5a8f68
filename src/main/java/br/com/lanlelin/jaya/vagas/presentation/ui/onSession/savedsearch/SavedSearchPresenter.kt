/*
 * Keeps the use cases that get and delete saved searches, along with the SearchEvents, as private
 * constructor values; it declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch

import br.com.lanlelin.jaya.vagas.domain.usingcases.DeleteSavedSearchUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetSavedSearchesUseCase
import events.SearchEvents

class SavedSearchPresenter(
    private val getSavedSearchesUseCase: GetSavedSearchesUseCase,
    private val deleteSavedSearchUseCase: DeleteSavedSearchUseCase,
    private val searchEvents: SearchEvents,
)
