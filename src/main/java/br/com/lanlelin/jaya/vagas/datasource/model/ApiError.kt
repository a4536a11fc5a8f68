package br.com.lanlelin.jaya.vagas.datasource.model

import com.squareup.moshi.JsonClass
import model.DuplicateProfileInfo

/**
 * Why the API refused a request: code names the case, message tells the user. A document that
 * already has an account (DUPLICATE_REGISTER) comes with that account's profile.
 */
@JsonClass(generateAdapter = true)
data class ApiError(
    val code: String,
    val message: String,
    val profile: DuplicateProfileInfo? = null,
)
