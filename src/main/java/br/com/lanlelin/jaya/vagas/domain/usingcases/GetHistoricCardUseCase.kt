/*
 * Holds a HistoricCardRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.HistoricCardRepository

class GetHistoricCardUseCase(
    private val historicCardRepository: HistoricCardRepository,
)
