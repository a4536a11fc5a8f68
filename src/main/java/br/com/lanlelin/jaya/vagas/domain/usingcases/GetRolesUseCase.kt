/*
 * Holds a RoleRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.RoleRepository

class GetRolesUseCase(
    private val roleRepository: RoleRepository,
)
