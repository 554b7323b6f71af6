/*
 * Binds ItineraryRepository to a singleton implementation that wraps a new HttpRoutingApi and runs
 * on the injected schedulers.
 */
package app.di

import app.repository.ItineraryRepositoryImpl
import app.mvp.SchedulerProvider
import api4.HttpRoutingApi
import dagger.Module
import dagger.Provides
import domain.repository.ItineraryRepository
import javax.inject.Singleton

@Module
class ClientModule {
    
    @Singleton
    @Provides
    fun provideHttpService(schedulers: SchedulerProvider): ItineraryRepository =
        ItineraryRepositoryImpl(HttpRoutingApi(), schedulers)
    
}
