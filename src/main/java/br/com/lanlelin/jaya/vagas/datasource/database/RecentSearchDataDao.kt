/*
 * A Room DAO interface, returned by AppDatabase, that declares no query methods.
 */
package br.com.lanlelin.jaya.vagas.datasource.database

import androidx.room.Dao

@Dao
interface RecentSearchDataDao
