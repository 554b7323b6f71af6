package app.selfcare.inject;

import domain.selfcare.AddViaUseCase;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class SelfCareConfigProvider implements Provider
{
	public static AddViaUseCase provideSelfCareConfig(AddViaUseCase.AddViaUseCaseImpl config)
	{
		// The module is a singleton object, so no module instance is passed in here.
		return ProvisionChecks.checkNotNull(SelfCareModule.INSTANCE.provideActivateViaSelfCareUseCase(config));
	}
}
