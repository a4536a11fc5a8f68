/*
 * Holds GetRecentSearchesUseCase and SearchEvents as private properties and declares no methods.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRecentSearchesUseCase
import events.SearchEvents

class RecentSearchesPresenter(
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
    private val searchEvents: SearchEvents,
)
