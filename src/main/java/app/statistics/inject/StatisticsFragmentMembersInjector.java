/*
 * Contract for an injector that fills a StatisticsFragment's injected members.
 */
package app.statistics.inject;

import com.telmerio.vls.app.statistics.StatisticsFragment;

public interface StatisticsFragmentMembersInjector
{
	void injectFragment(StatisticsFragment fragment);
}
