/*
 * Produces the TerminateCommentView by handing a terminate-comment fragment to module.provideView,
 * passing the outcome through Checks.requireProvided.
 */
package app.selfcare.terminate2;

import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment;

import subscribe.offer.Checks;

import javax.inject.Provider;

public final class SubscriptionTerminateModelProvider implements Provider<TerminateCommentView> {
    private final TerminateCommentModule module;
    private final Provider<SelfCareSubscriptionTerminateCommentFragment> fragmentProvider;

    public SubscriptionTerminateModelProvider(TerminateCommentModule module, Provider<SelfCareSubscriptionTerminateCommentFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public TerminateCommentView get() {
        // The fragment is fetched from its provider on each get() call, so the view is built from
        // whichever fragment that provider yields at that moment.
        return provide(module, fragmentProvider.get());
    }

    public static TerminateCommentView provide(TerminateCommentModule module, SelfCareSubscriptionTerminateCommentFragment fragment) {
        return Checks.requireProvided(module.provideView(fragment));
    }
}
