/*
 * A Room row of a name, keyed by an id the caller supplies.
 */
package br.com.lanlelin.jaya.vagas.datasource.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RoleData(
    @PrimaryKey val id: Int,
    val name: String,
)
