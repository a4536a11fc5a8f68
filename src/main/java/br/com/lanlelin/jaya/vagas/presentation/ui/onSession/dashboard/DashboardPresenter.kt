/*
 * Keeps the use cases for the dashboard, tips, recommendations and historic status, plus the
 * DashboardEvents, as private constructor values. The class has no body, so nothing here calls
 * them.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetDashboardUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetHistoricStatusUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetRecommendationsUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetTipsUseCase
import events.DashboardEvents

class DashboardPresenter(
    private val getDashboardUseCase: GetDashboardUseCase,
    private val getTipsUseCase: GetTipsUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val getHistoricStatusUseCase: GetHistoricStatusUseCase,
    private val dashboardEvents: DashboardEvents,
)
