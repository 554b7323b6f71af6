/*
 * Bundles the three self-care use cases into one SelfCareUseCases through the SelfCareModule
 * singleton, so no module instance is passed in. Its AddViaUseCase parameter matches what
 * SelfCareConfigProvider returns, and a null bundle throws.
 */
package app.selfcare.inject;

import javax.inject.Provider;

import domain.selfcare.AddViaUseCase;
import domain.selfcare.ProximityStationUseCase;
import domain.selfcare.SelfCareCaseUseCase;

import dagger.internal.Preconditions;

public final class SelfCareCombinedProvider
{
	public static SelfCareUseCases provideSelfCareCombined(AddViaUseCase activateViaUseCase, ProximityStationUseCase useCaseNetwork, SelfCareCaseUseCase selfCareCase)
	{
		return Preconditions.checkNotNullFromProvides(SelfCareModule.INSTANCE.provideUseCases(activateViaUseCase, useCaseNetwork, selfCareCase));
	}
}
