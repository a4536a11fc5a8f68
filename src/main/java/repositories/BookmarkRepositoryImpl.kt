/*
 * Implements BookmarkRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.BookmarkRepository

class BookmarkRepositoryImpl(
    private val networkApi: NetworkApi,
) : BookmarkRepository
