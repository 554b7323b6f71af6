/*
 * Supplies a LoadStatisticsProvider by first obtaining a StatisticsQuery, the type
 * StatisticsDataProvider produces, and then asking the module to wrap it. A null result throws.
 */
package app.statistics.inject;

import app.statistics.StatisticsQuery;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsDependencyProvider implements Provider
{
	private final StatisticsModule module;

	private final Provider<StatisticsQuery> queryProvider;

	public StatisticsDependencyProvider(StatisticsModule module, Provider<StatisticsQuery> queryProvider)
	{
		this.module = module;
		this.queryProvider = queryProvider;
	}

	/**
	 * No caching here: each call asks queryProvider again and calls the module again.
	 */
	@Override
	public LoadStatisticsProvider get()
	{
		return provideStatisticsDependency(module, queryProvider.get());
	}

	public static LoadStatisticsProvider provideStatisticsDependency(StatisticsModule instance, StatisticsQuery presenter)
	{
		return Preconditions.checkNotNullFromProvides(instance.provideLoadStatisticsProvider(presenter));
	}
}
