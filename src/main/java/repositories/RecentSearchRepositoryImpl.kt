/*
 * Implements RecentSearchRepository, keeping the NetworkApi and RecentSearchDataDao it is
 * constructed with as private properties.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.datasource.database.RecentSearchDataDao
import br.com.lanlelin.jaya.vagas.domain.repository.RecentSearchRepository

class RecentSearchRepositoryImpl(
    private val networkApi: NetworkApi,
    private val recentSearchDataDao: RecentSearchDataDao,
) : RecentSearchRepository
