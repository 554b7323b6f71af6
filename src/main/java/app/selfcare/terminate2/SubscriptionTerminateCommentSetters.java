/*
 * Assigns a TerminateCommentPresenter directly to the fragment's presenter field, which must be
 * accessible from this package for the write.
 */
package app.selfcare.terminate2;

import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment;

public final class SubscriptionTerminateCommentSetters {
    public static void setPresenter(SelfCareSubscriptionTerminateCommentFragment instance, TerminateCommentPresenter presenter) {
        instance.presenter = presenter;
    }
}
