/*
 * Implements SavedSearchRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.SavedSearchRepository

class SavedSearchRepositoryImpl(
    private val networkApi: NetworkApi,
) : SavedSearchRepository
