/*
 * Implements JobRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.JobRepository

class JobRepositoryImpl(
    private val networkApi: NetworkApi,
) : JobRepository
