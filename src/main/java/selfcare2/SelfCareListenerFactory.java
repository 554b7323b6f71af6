/*
 * Provides a SelfCarePresenterContract on each get by passing a SelfCarePresenter from its
 * provider to the module's bindPresenter. The static provideListener does the same with explicit
 * arguments, and a null result from the module fails at once.
 */
package selfcare2;

import javax.inject.Provider;

import subscriptions.selfcare.SelfCarePresenterContract;

import dagger.internal.Preconditions;

public final class SelfCareListenerFactory implements Provider<SelfCarePresenterContract> {
    private final SelfCareModule module;
    private final Provider<SelfCarePresenter> presenterProvider;

    private SelfCareListenerFactory(SelfCareModule module, Provider<SelfCarePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public SelfCarePresenterContract get() {
        return provideListener(this.module, this.presenterProvider.get());
    }

    public static SelfCarePresenterContract provideListener(SelfCareModule module, SelfCarePresenter presenter) {
        return Preconditions.checkNotNullFromProvides(module.bindPresenter(presenter));
    }
}
