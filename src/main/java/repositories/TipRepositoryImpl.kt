/*
 * Implements TipRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.TipRepository

class TipRepositoryImpl(
    private val networkApi: NetworkApi,
) : TipRepository
