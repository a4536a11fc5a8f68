/*
 * Keeps a GetRecommendationsUseCase and the DashboardEvents as private constructor values and
 * declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRecommendationsUseCase
import events.DashboardEvents

class MatchPresenter(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val dashboardEvents: DashboardEvents,
)
