/*
 * Holds SearchJobsUseCase, SaveSearchUseCase, BookmarkJobUseCase and SearchEvents as private
 * constructor properties and declares no methods.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results

import br.com.lanlelin.jaya.vagas.domain.usingcases.BookmarkJobUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.SaveSearchUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.SearchJobsUseCase
import events.SearchEvents

class SearchResultsPresenter(
    private val searchJobsUseCase: SearchJobsUseCase,
    private val saveSearchUseCase: SaveSearchUseCase,
    private val bookmarkJobUseCase: BookmarkJobUseCase,
    private val searchEvents: SearchEvents,
)
