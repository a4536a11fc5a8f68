package br.com.lanlelin.jaya.vagas.domain.repository

import br.com.lanlelin.jaya.vagas.datasource.model.ApiError
import br.com.lanlelin.jaya.vagas.datasource.model.DocType
import br.com.lanlelin.jaya.vagas.datasource.model.OptionItem
import br.com.lanlelin.jaya.vagas.datasource.model.RegisterRequest

interface AuthRepository {
    suspend fun getCountries(): List<OptionItem>

    suspend fun getIdioms(): List<OptionItem>

    suspend fun getDocTypes(): List<DocType>

    /**
     * Null once the account is made, else why the API refused it.
     */
    suspend fun register(request: RegisterRequest): ApiError?
}
