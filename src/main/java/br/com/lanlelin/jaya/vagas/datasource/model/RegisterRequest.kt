package br.com.lanlelin.jaya.vagas.datasource.model

import com.squareup.moshi.JsonClass

/**
 * A new account: cpf for Brazilians, documents for foreigners. forced goes on although a
 * curriculum with the same document is on file.
 */
@JsonClass(generateAdapter = true)
data class RegisterRequest(
    val user: String,
    val name: String,
    val birthDate: String,
    val cpf: String?,
    val languageId: Int,
    val email: String,
    val password: String,
    val documents: Documents?,
    val terms: Terms,
    val forced: Boolean,
    val originId: Int,
) {
    @JsonClass(generateAdapter = true)
    data class Documents(
        val countryId: Int,
        val docType: Int,
        val number: String,
    )
}
