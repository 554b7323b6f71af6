package app.statistics.inject;

import com.telmerio.vls.app.statistics.StatisticsFragment;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class StatisticsFragmentDependencyProvider implements Provider
{
	public static StatisticsScreen provideStatisticsFragmentDependency(StatisticsModule instance, StatisticsFragment fragment)
	{
		// The statistics fragment itself serves as the screen, so the screen shares the fragment's
		// lifetime.
		return ProvisionChecks.checkNotNull(instance.provideView(fragment));
	}
}
