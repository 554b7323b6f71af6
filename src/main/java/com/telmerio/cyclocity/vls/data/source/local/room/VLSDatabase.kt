/*
 * A Room database that registers Converters for every DAO it exposes and keeps one lazily built
 * instance per process. Callers reach it through getDatabase. resetTables clears only the account,
 * alert and sponsoring data and leaves the other tables as they are.
 */
package com.telmerio.cyclocity.vls.data.source.local.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.AccountDao
import app.db.DocumentDao
import app.db.NewsDao
import app.db.ParkDao
import app.db.RewardDao
import app.db.SponsoringDao
import app.db.StationDao

@TypeConverters(Converters::class)
abstract class VLSDatabase : RoomDatabase() {

    abstract fun getAccountDao(): AccountDao

    abstract fun getDocumentDao(): DocumentDao

    abstract fun getNewsDao(): NewsDao

    abstract fun getParkDao(): ParkDao

    abstract fun getSponsoringDao(): SponsoringDao

    abstract fun getStationDao(): StationDao

    abstract fun getRewardDao(): RewardDao


    fun resetTables() {
        getAccountDao().deleteAll()
        getAccountDao().deleteAlerts()
        getSponsoringDao().deleteAll()
    }

    companion object {

        private var instance: VLSDatabase? = null

        fun getDatabase(context: Context): VLSDatabase {
            // Reads the field once, so the value that is null-checked is the same one returned.
            var db = instance
            if (db == null) {
                db = single<VLSDatabase>(context)
                instance = db
            }
            return db
        }

        @Suppress("SameParameterValue")
        private inline fun <reified T : RoomDatabase> single(context: Context): T {
            return Room.databaseBuilder(
                context.applicationContext,
                T::class.java,
                "vls.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
