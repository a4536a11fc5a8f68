/*
 * Holds a SearchRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.SearchRepository

class SearchJobsUseCase(
    private val searchRepository: SearchRepository,
)
