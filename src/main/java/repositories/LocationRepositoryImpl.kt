/*
 * Implements LocationRepository, keeping a NetworkApi as a private constructor property.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.LocationRepository

class LocationRepositoryImpl(
    private val networkApi: NetworkApi,
) : LocationRepository
