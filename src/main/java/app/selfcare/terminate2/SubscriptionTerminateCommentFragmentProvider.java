/*
 * Supplies the terminate-comment fragment by casting a generic Fragment through
 * TerminateCommentFragmentCaster. get() uses the fragment stored at construction, while the static
 * provide accepts any fragment directly; both paths share the same cast and check.
 */
package app.selfcare.terminate2;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment;

import subscribe.offer.Checks;

import javax.inject.Provider;

public final class SubscriptionTerminateCommentFragmentProvider implements Provider<SelfCareSubscriptionTerminateCommentFragment> {
    private final Fragment roomFragment;

    public SubscriptionTerminateCommentFragmentProvider(Fragment roomFragment) {
        this.roomFragment = roomFragment;
    }

    @Override
    public SelfCareSubscriptionTerminateCommentFragment get() {
        return provide(roomFragment);
    }

    public static SelfCareSubscriptionTerminateCommentFragment provide(Fragment roomFragment) {
        // The cast result is passed through Checks.requireProvided before it is handed back to the
        // caller.
        SelfCareSubscriptionTerminateCommentFragment activity = Checks.requireProvided(TerminateCommentFragmentCaster.INSTANCE.cast(roomFragment));

        return activity;
    }
}
