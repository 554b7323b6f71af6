package com.telmerio.vls.app.faqs;

import javax.inject.Provider;

import app.faq.FaqInteractor;

import provision.ProvisionChecks;

/**
 * Despite the name, this supplies a BaseView built from a FaqInteractor.
 */
public final class FaqsInteractorProvider implements Provider<BaseView> {
  public static BaseView provideInteractor(FaqsModule instance, FaqInteractor interactor) {
    return ProvisionChecks.requireProvided(instance.provideFaqsDataProvider(interactor));
  }

}
