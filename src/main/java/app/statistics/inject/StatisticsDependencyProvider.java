package app.statistics.inject;

import app.statistics.StatisticsQuery;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class StatisticsDependencyProvider implements Provider
{
	public static LoadStatisticsProvider provideStatisticsDependency(StatisticsModule instance, StatisticsQuery presenter)
	{
		// Wraps the query in a LoadStatisticsProvider; a null result from the module fails here.
		return ProvisionChecks.checkNotNull(instance.provideLoadStatisticsProvider(presenter));
	}
}
