/*
 * Implements HistoricListRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.HistoricListRepository

class HistoricListRepositoryImpl(
    private val networkApi: NetworkApi,
) : HistoricListRepository
