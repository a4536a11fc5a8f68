/*
 * Holds a RecommendationRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.RecommendationRepository

class GetRecommendationsUseCase(
    private val recommendationRepository: RecommendationRepository,
)
