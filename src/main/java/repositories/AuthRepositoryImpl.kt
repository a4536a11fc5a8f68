/*
 * Implements AuthRepository on top of NetworkApi. The lookups for countries, idioms and document
 * types return whatever NetworkApi returns. register sends the request and reduces the response to
 * null on success, or to an ApiError that Moshi parses from the error body.
 */
package repositories

import android.content.Context
import android.content.SharedPreferences
import api.NetworkApi
import br.com.lanlelin.jaya.vagas.datasource.model.ApiError
import br.com.lanlelin.jaya.vagas.datasource.model.RegisterRequest
import br.com.lanlelin.jaya.vagas.domain.repository.AuthRepository
import com.squareup.moshi.Moshi
import core.Session

class AuthRepositoryImpl(
    private val context: Context,
    private val networkApi: NetworkApi,
    private val session: Session,
    private val preferences: SharedPreferences,
    private val moshi: Moshi,
) : AuthRepository {

    override suspend fun getCountries() = networkApi.getCountries()

    override suspend fun getIdioms() = networkApi.getIdioms()

    override suspend fun getDocTypes() = networkApi.getDocTypes()

    override suspend fun register(request: RegisterRequest): ApiError? {
        val response = networkApi.register(request)
        return if (response.isSuccessful) {
            null
        } else {
            // The !! throws NullPointerException if a failed response has no error body. Callers
            // read a non-null result as a refused registration and null as success.
            moshi.adapter(ApiError::class.java).fromJson(response.errorBody()!!.source())
        }
    }
}
