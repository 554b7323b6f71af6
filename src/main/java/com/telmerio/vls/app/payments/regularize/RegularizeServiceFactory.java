package com.telmerio.vls.app.payments.regularize;

import javax.inject.Provider;

import domain.selfcare.SelfCareCaseUseCase;

import tm.b_2;

/**
 * Static factory that hands the use case bound by RegularizeBindingsModule on to the graph, passed
 * through b_2.d.
 */
public final class RegularizeServiceFactory implements Provider<SelfCareCaseUseCase> {
    public static SelfCareCaseUseCase provideSelfCareCaseUseCase(
            SelfCareCaseUseCase.SelfCareCaseUseCaseImpl useCaseImpl) {
        return b_2.d(RegularizeBindingsModule.instance.bindSendSelfCareUseCase(useCaseImpl));
    }
}
