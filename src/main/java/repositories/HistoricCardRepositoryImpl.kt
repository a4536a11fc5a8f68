/*
 * Implements HistoricCardRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.HistoricCardRepository

class HistoricCardRepositoryImpl(
    private val networkApi: NetworkApi,
) : HistoricCardRepository
