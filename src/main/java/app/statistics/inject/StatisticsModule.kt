/*
 * Dagger bindings for the statistics screen. StatisticsUseCaseImpl serves as StatisticsQuery,
 * StatisticsPresenter as StatisticsView and StatisticsFragment as StatisticsScreen.
 */
package app.statistics.inject

import app.statistics.StatisticsQuery
import com.telmerio.vls.app.statistics.StatisticsFragment
import com.telmerio.vls.app.statistics.StatisticsPresenter
import dagger.Module
import dagger.Provides
import statistics.StatisticsUseCaseImpl

@Module
internal class StatisticsModule {

    @Provides
    fun provideLoadStatistics(impl: StatisticsUseCaseImpl): StatisticsQuery = impl

    @Provides
    fun providePresenter(impl: StatisticsPresenter): StatisticsView = impl

    @Provides
    fun provideLoadStatisticsProvider(loadStatistics: StatisticsQuery): LoadStatisticsProvider {
        return LoadStatisticsHolder(loadStatistics)
    }

    @Provides
    fun provideView(fragment: StatisticsFragment): StatisticsScreen = fragment

    /**
     * Plain wrapper so the injected query can be handed out as a LoadStatisticsProvider.
     */
    private class LoadStatisticsHolder(
            override val loadStatistics: StatisticsQuery
    ) : LoadStatisticsProvider
}
