/*
 * Holds GetRolesUseCase, GetLocationsUseCase and SaveSearchUseCase as private constructor
 * properties and declares no methods of its own.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetLocationsUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRolesUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.SaveSearchUseCase

class SearchBarPresenter(
    private val getRolesUseCase: GetRolesUseCase,
    private val getLocationsUseCase: GetLocationsUseCase,
    private val saveSearchUseCase: SaveSearchUseCase,
)
