/*
 * Keeps the downloaded servers in a Room table behind one database per process. init must run
 * before getInstance, which VPNApplication ensures in onCreate, and every caller then shares that
 * one instance and its DAO.
 */
package com.daltaria.freevpn.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import com.daltaria.freevpn.models.Server

@Dao
interface ServersDao {
    @Query("SELECT * FROM servers")
    fun getServers(): List<Server>

    @Query("SELECT * FROM servers WHERE id = :id")
    fun getServer(id: Int): Server?

    @Query("SELECT * FROM servers ORDER BY RANDOM() LIMIT 1")
    fun getRandomServer(): Server?

    @Query("SELECT * FROM servers ORDER BY connectedDevices LIMIT 1")
    fun getBestServer(): Server?

    @Query("DELETE FROM servers")
    fun deleteServers()

    /**
     * REPLACE overwrites a row with the same id instead of failing, so reinserting a list updates
     * the servers already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServers(servers: List<Server>)
}

@Database(entities = [Server::class], version = 1, exportSchema = false)
abstract class ServersDatabase : RoomDatabase() {
    abstract fun serversDao(): ServersDao

    companion object {
        private lateinit var instance: ServersDatabase

        fun init(context: Context) {
            instance = Room.databaseBuilder(context, ServersDatabase::class.java, "servers.db").build()
        }

        fun getInstance() = instance
    }
}
