package br.com.lanlelin.jaya.vagas.datasource.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DocType(
    val id: Int,
    val name: String,
    val countryId: Int,
) : Parcelable {
    /** The name, as the drop-down lists show it. */
    override fun toString() = name
}
