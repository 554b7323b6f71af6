package app.statistics.inject;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.statistics.StatisticsFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsFragmentProvider implements Provider
{
	public static StatisticsFragment provideStatisticsFragment(Fragment fragment)
	{
		// A null cast result fails here, so consumers never receive a missing statistics fragment.
		return Preconditions.checkNotNullFromProvides(StatisticsFragmentCaster.instance.cast(fragment));
	}
}
