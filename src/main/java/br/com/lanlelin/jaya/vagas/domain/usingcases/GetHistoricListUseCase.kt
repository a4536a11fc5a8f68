/*
 * Holds a HistoricListRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.HistoricListRepository

class GetHistoricListUseCase(
    private val historicListRepository: HistoricListRepository,
)
