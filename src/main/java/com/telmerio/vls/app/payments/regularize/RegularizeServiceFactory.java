package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;

import dagger.internal.Preconditions;

/**
 * Static factory that hands the use case bound by RegularizeBindingsModule on to the graph, passed
 * through Preconditions.d.
 */
public final class RegularizeServiceFactory {
    public static SelfCareCaseUseCase provideSelfCareCaseUseCase(
            SelfCareCaseUseCase.SelfCareCaseUseCaseImpl useCaseImpl) {
        return Preconditions.checkNotNullFromProvides(RegularizeBindingsModule.INSTANCE.bindSendSelfCareUseCase(useCaseImpl));
    }
}
