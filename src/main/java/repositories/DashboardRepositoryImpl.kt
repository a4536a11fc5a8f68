/*
 * Implements DashboardRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.DashboardRepository

class DashboardRepositoryImpl(
    private val networkApi: NetworkApi,
) : DashboardRepository
