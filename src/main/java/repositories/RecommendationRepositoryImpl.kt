/*
 * Implements RecommendationRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.RecommendationRepository

class RecommendationRepositoryImpl(
    private val networkApi: NetworkApi,
) : RecommendationRepository
