package model

import com.squareup.moshi.JsonClass

/**
 * The profile that already has the document of a new register: its curriculum's idiom and the
 * document.
 */
@JsonClass(generateAdapter = true)
data class DuplicateProfileInfo(
    val document: String,
    val idiom: String,
)
