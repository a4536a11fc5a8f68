/*
 * A Moshi-serialised object that tells the API whether the terms were accepted.
 */
package br.com.lanlelin.jaya.vagas.datasource.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Terms(
    val accepted: Boolean,
)
