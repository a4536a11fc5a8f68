/*
 * Keeps a GetRecommendationsUseCase as a private constructor value and has no body.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRecommendationsUseCase

class RecommendationsPresenter(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
)
