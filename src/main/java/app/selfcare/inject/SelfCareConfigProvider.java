/*
 * Exposes the concrete AddViaUseCaseImpl as the AddViaUseCase interface through the shared
 * SelfCareModule instance, and rejects a null result.
 */
package app.selfcare.inject;

import domain.selfcare.AddViaUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelfCareConfigProvider
{
	public static AddViaUseCase provideSelfCareConfig(AddViaUseCase.AddViaUseCaseImpl config)
	{
		return Preconditions.checkNotNullFromProvides(SelfCareModule.INSTANCE.provideActivateViaSelfCareUseCase(config));
	}
}
