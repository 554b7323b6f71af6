package app.statistics.inject;

import app.statistics.StatisticsQuery;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsDependencyProvider implements Provider
{
	public static LoadStatisticsProvider provideStatisticsDependency(StatisticsModule instance, StatisticsQuery presenter)
	{
		// Wraps the query in a LoadStatisticsProvider; a null result from the module fails here.
		return Preconditions.checkNotNullFromProvides(instance.provideLoadStatisticsProvider(presenter));
	}
}
