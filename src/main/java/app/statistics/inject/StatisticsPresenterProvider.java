/*
 * Exposes the concrete StatisticsPresenter as the StatisticsView interface. get() obtains the
 * presenter from its provider and the module's providePresenter binds it. The result is the type
 * that StatisticsFragmentPresenterInjector stores.
 */
package app.statistics.inject;

import com.telmerio.vls.app.statistics.StatisticsPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StatisticsPresenterProvider implements Provider
{
	private final StatisticsModule module;

	private final Provider<StatisticsPresenter> presenterProvider;

	public StatisticsPresenterProvider(StatisticsModule module, Provider<StatisticsPresenter> presenterProvider)
	{
		this.module = module;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public StatisticsView get()
	{
		// The presenter is resolved on each call; nothing is cached here.
		return provideStatisticsPresenter(module, presenterProvider.get());
	}

	public static StatisticsView provideStatisticsPresenter(StatisticsModule instance, StatisticsPresenter presenter)
	{
		return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
	}
}
