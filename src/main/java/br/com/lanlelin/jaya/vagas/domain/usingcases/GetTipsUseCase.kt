/*
 * Holds a TipRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.TipRepository

class GetTipsUseCase(
    private val tipRepository: TipRepository,
)
