/*
 * Implements RoleRepository, keeping the NetworkApi and RoleDataDao it is given as private
 * properties.
 */
package repositories

import api.NetworkApi
import br.com.lanlelin.jaya.vagas.datasource.database.RoleDataDao
import br.com.lanlelin.jaya.vagas.domain.repository.RoleRepository

class RoleRepositoryImpl(
    private val networkApi: NetworkApi,
    private val roleDataDao: RoleDataDao,
) : RoleRepository
