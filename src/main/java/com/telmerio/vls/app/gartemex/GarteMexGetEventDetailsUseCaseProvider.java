/*
 * Turns a GetEventDetailsUseCaseImpl into the EventDetailAction type that dependents ask for. Each
 * get() requests an implementation from the wrapped provider and hands it to
 * GarteMexModule.bindGetEventDetails, so any caching belongs to that provider. Dagger's provides
 * check makes a null result throw NullPointerException instead of being returned.
 */
package com.telmerio.vls.app.gartemex;

import com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl.GetEventDetailsUseCaseImpl;

import events2.EventDetailAction;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GarteMexGetEventDetailsUseCaseProvider implements Provider<EventDetailAction> {
  private final GarteMexModule module;

  private final Provider<GetEventDetailsUseCaseImpl> getEventDetailsUseCaseProvider;

  public GarteMexGetEventDetailsUseCaseProvider(GarteMexModule module,
      Provider<GetEventDetailsUseCaseImpl> getEventDetailsUseCaseProvider) {
    this.module = module;
    this.getEventDetailsUseCaseProvider = getEventDetailsUseCaseProvider;
  }

  @Override
  public EventDetailAction get() {
    return provideGetEventDetailsUseCase(module, getEventDetailsUseCaseProvider.get());
  }

  public static EventDetailAction provideGetEventDetailsUseCase(GarteMexModule instance,
      GetEventDetailsUseCaseImpl getEventDetailsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetEventDetails(getEventDetailsUseCase));
  }
}
