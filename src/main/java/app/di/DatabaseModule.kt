/*
 * Exposes one database per component and hands out each DAO from it, so every DAO in the graph
 * works against the same database instance. Each DAO provider depends on provideDatabase, which
 * Dagger calls at most once per component because of @Singleton.
 */
package app.di

import android.content.Context
import app.db.AccountDao
import app.db.DocumentDao
import app.db.NewsDao
import app.db.ParkDao
import app.db.RewardDao
import app.db.SponsoringDao
import app.db.StationDao
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(appContext: Context): VLSDatabase =
        VLSDatabase.getDatabase(appContext)

    /**
     * The DAO is cached per component, so repeated injections of DocumentDao receive the same
     * object.
     */
    @Singleton
    @Provides
    fun provideDocumentDao(database: VLSDatabase): DocumentDao =
        database.getDocumentDao()


    @Singleton
    @Provides
    fun provideStationDao(database: VLSDatabase): StationDao =
        database.getStationDao()

    @Singleton
    @Provides
    fun provideRewardDao(database: VLSDatabase): RewardDao =
        database.getRewardDao()

    @Singleton
    @Provides
    fun provideAccountDao(database: VLSDatabase): AccountDao =
        database.getAccountDao()

    @Singleton
    @Provides
    fun provideNewsDao(database: VLSDatabase): NewsDao =
        database.getNewsDao()

    @Singleton
    @Provides
    fun provideSponsoringDao(database: VLSDatabase): SponsoringDao =
        database.getSponsoringDao()

    @Singleton
    @Provides
    fun provideParkDao(database: VLSDatabase): ParkDao =
        database.getParkDao()

}
