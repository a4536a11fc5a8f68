package br.com.lanlelin.jaya.vagas.datasource.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Why the API refused an application: each error tells the user one unmet requirement of the
 * job's profile.
 */
@JsonClass(generateAdapter = true)
data class JobApplicationError(
    val errors: List<Error>,
) {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Error(
        val code: Int,
        val message: String,
    ) : Parcelable
}
