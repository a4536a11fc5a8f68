/*
 * Holds SearchJobsUseCase and GetRecentSearchesUseCase as private constructor properties and
 * declares no methods.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRecentSearchesUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.SearchJobsUseCase

class SearchPresenter(
    private val searchJobsUseCase: SearchJobsUseCase,
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
)
