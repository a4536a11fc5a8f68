/*
 * Holds a DashboardRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.DashboardRepository

class GetDashboardUseCase(
    private val dashboardRepository: DashboardRepository,
)
