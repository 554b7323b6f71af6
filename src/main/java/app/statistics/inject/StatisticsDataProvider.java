package app.statistics.inject;

import app.statistics.StatisticsQuery;

import statistics.StatisticsUseCaseImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsDataProvider implements Provider
{
	public static StatisticsQuery provideStatisticsData(StatisticsModule instance, StatisticsUseCaseImpl loadStatistics)
	{
		// The concrete use case is exposed as the StatisticsQuery contract; a null result is
		// rejected immediately.
		return Preconditions.checkNotNullFromProvides(instance.provideLoadStatistics(loadStatistics));
	}
}
