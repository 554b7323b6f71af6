/*
 * Maps a concrete SelfCareSubscriptionTerminateCommentPresenter to the TerminateCommentPresenter
 * type via module.providePresenter, passing the outcome through Checks.requireProvided.
 */
package app.selfcare.terminate2;

import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentPresenter;

import subscribe.offer.Checks;

import javax.inject.Provider;

public final class SubscriptionTerminatePresenterProvider implements Provider<TerminateCommentPresenter> {
    private final TerminateCommentModule module;
    private final SelfCareSubscriptionTerminateCommentPresenter presenter;

    public SubscriptionTerminatePresenterProvider(TerminateCommentModule module, SelfCareSubscriptionTerminateCommentPresenter presenter) {
        this.module = module;
        this.presenter = presenter;
    }

    @Override
    public TerminateCommentPresenter get() {
        // The presenter is held as a plain instance rather than a Provider, so every get() passes
        // the same object to the module.
        return provide(module, presenter);
    }

    public static TerminateCommentPresenter provide(TerminateCommentModule module, SelfCareSubscriptionTerminateCommentPresenter presenter) {
        return Checks.requireProvided(module.providePresenter(presenter));
    }
}
