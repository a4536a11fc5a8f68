/*
 * Holds a LocationRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.LocationRepository

class GetLocationsUseCase(
    private val locationRepository: LocationRepository,
)
