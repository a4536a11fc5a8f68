/*
 * Holds a RecentSearchRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.RecentSearchRepository

class GetRecentSearchesUseCase(
    private val recentSearchRepository: RecentSearchRepository,
)
