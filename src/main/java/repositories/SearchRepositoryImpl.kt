/*
 * Implements SearchRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.SearchRepository

class SearchRepositoryImpl(
    private val networkApi: NetworkApi,
) : SearchRepository
