package br.com.lanlelin.jaya.vagas.datasource.model

import com.squareup.moshi.JsonClass

/**
 * Why the API refused a request: code names the case, message tells the user.
 */
@JsonClass(generateAdapter = true)
data class ApiError(
    val code: String,
    val message: String,
)
