/*
 * Holds a HistoricStatusRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.HistoricStatusRepository

class GetHistoricStatusUseCase(
    private val historicStatusRepository: HistoricStatusRepository,
)
