package app.statistics.inject;

import com.telmerio.vls.app.statistics.StatisticsFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsFragmentDependencyProvider implements Provider
{
	public static StatisticsScreen provideStatisticsFragmentDependency(StatisticsModule instance, StatisticsFragment fragment)
	{
		// The statistics fragment itself serves as the screen, so the screen shares the fragment's
		// lifetime.
		return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
	}
}
