/*
 * Supplies a StatisticsQuery on demand. get() pulls a StatisticsUseCaseImpl from the wrapped
 * provider and hands it to the module, and the static method does the same for a use case already
 * in hand. A null result from the module throws.
 */
package app.statistics.inject;

import app.statistics.StatisticsQuery;

import statistics.StatisticsUseCaseImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsDataProvider implements Provider
{
	private final StatisticsModule module;

	/**
	 * Consulted on every get(), so any caching depends on this provider rather than on this class.
	 */
	private final Provider<StatisticsUseCaseImpl> loadStatisticsProvider;

	public StatisticsDataProvider(StatisticsModule module, Provider<StatisticsUseCaseImpl> loadStatisticsProvider)
	{
		this.module = module;
		this.loadStatisticsProvider = loadStatisticsProvider;
	}

	@Override
	public StatisticsQuery get()
	{
		return provideStatisticsData(module, loadStatisticsProvider.get());
	}

	public static StatisticsQuery provideStatisticsData(StatisticsModule instance, StatisticsUseCaseImpl loadStatistics)
	{
		return Preconditions.checkNotNullFromProvides(instance.provideLoadStatistics(loadStatistics));
	}
}
