/*
 * Holds a SavedSearchRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.SavedSearchRepository

class GetSavedSearchesUseCase(
    private val savedSearchRepository: SavedSearchRepository,
)
