/*
 * Implements HistoricStatusRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.HistoricStatusRepository

class HistoricStatusRepositoryImpl(
    private val networkApi: NetworkApi,
) : HistoricStatusRepository
