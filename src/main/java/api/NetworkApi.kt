/*
 * Declares the API's endpoints. The three GETs return their bodies already decoded into lists, and
 * register posts a RegisterRequest as the JSON body.
 */
package api

import br.com.lanlelin.jaya.vagas.datasource.model.DocType
import br.com.lanlelin.jaya.vagas.datasource.model.OptionItem
import br.com.lanlelin.jaya.vagas.datasource.model.RegisterRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The API's endpoints, as Retrofit calls them.
 */
interface NetworkApi {
    @GET("countries")
    suspend fun getCountries(): List<OptionItem>

    @GET("idioms")
    suspend fun getIdioms(): List<OptionItem>

    @GET("document-types")
    suspend fun getDocTypes(): List<DocType>

    /**
     * Response<Unit> keeps an HTTP error from throwing, so the caller can read its status and
     * error body.
     */
    @POST("register")
    suspend fun register(@Body request: RegisterRequest): Response<Unit>
}
