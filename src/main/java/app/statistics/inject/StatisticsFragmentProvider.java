/*
 * Supplies the StatisticsFragment by taking a plain Fragment from the wrapped provider and casting
 * it with StatisticsFragmentCaster. Unlike the other statistics providers, it needs no module.
 */
package app.statistics.inject;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.statistics.StatisticsFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsFragmentProvider implements Provider
{
	private final Provider<Fragment> fragmentProvider;

	public StatisticsFragmentProvider(Provider<Fragment> fragmentProvider)
	{
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public StatisticsFragment get()
	{
		return provideStatisticsFragment(fragmentProvider.get());
	}

	/**
	 * A null cast result is rejected here rather than returned.
	 */
	public static StatisticsFragment provideStatisticsFragment(Fragment fragment)
	{
		return Preconditions.checkNotNullFromProvides(StatisticsFragmentCaster.INSTANCE.cast(fragment));
	}
}
