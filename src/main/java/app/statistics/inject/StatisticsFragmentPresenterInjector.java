/*
 * Writes the StatisticsView straight into the fragment's presenter field, which must be public;
 * null is not checked.
 */
package app.statistics.inject;

import com.telmerio.vls.app.statistics.StatisticsFragment;

public final class StatisticsFragmentPresenterInjector
{
	public static void injectPresenter(StatisticsFragment instance, StatisticsView presenter)
	{
		instance.presenter = presenter;
	}
}
