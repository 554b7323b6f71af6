/*
 * Exposes the statistics fragment as a StatisticsScreen. get() resolves the fragment from its
 * provider and passes it to the module's provideView, while the static method does the same for a
 * fragment already in hand.
 */
package app.statistics.inject;

import com.telmerio.vls.app.statistics.StatisticsFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsFragmentDependencyProvider implements Provider
{
	private final StatisticsModule module;

	private final Provider<StatisticsFragment> fragmentProvider;

	public StatisticsFragmentDependencyProvider(StatisticsModule module, Provider<StatisticsFragment> fragmentProvider)
	{
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public StatisticsScreen get()
	{
		return provideStatisticsFragmentDependency(module, fragmentProvider.get());
	}
	/**
	 * Rejects a null view returned by the module.
	 */
	public static StatisticsScreen provideStatisticsFragmentDependency(StatisticsModule instance, StatisticsFragment fragment)
	{
		return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
	}
}
