/*
 * A Room database at schema version 1 with RecentSearchData and RoleData tables, each reached
 * through its own DAO.
 */
package br.com.lanlelin.jaya.vagas.datasource.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RecentSearchData::class, RoleData::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun recentSearchDataDao(): RecentSearchDataDao
    abstract fun roleDataDao(): RoleDataDao
}
