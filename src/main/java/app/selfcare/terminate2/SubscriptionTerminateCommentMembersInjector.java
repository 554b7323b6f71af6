package app.selfcare.terminate2;

import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment;

/**
 * Declares the single injection entry point that fills the dependencies of a terminate-comment
 * fragment instance.
 */
public interface SubscriptionTerminateCommentMembersInjector {
    void injectTerminateCommentFragment(SelfCareSubscriptionTerminateCommentFragment fragment);
}
