package app.statistics.inject;

import com.telmerio.vls.app.statistics.StatisticsPresenter;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class StatisticsPresenterProvider implements Provider
{
	public static StatisticsView provideStatisticsPresenter(StatisticsModule instance, StatisticsPresenter presenter)
	{
		// The concrete presenter is exposed only as StatisticsView; a null binding fails at
		// provision time.
		return ProvisionChecks.checkNotNull(instance.providePresenter(presenter));
	}
}
