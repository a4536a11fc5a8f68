/*
 * Holds GetLocationsUseCase and SearchEvents as private properties and declares no methods.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetLocationsUseCase
import events.SearchEvents

class LocationSearchPresenter(
    private val getLocationsUseCase: GetLocationsUseCase,
    private val searchEvents: SearchEvents,
)
