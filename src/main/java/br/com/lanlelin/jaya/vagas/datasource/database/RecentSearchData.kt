/*
 * A Room row of a query. An id of 0 makes Room assign the key on insert.
 */
package br.com.lanlelin.jaya.vagas.datasource.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecentSearchData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val query: String,
)
