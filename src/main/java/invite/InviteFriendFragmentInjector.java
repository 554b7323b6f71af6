/*
 * The method name injectInviteFriendFragment is part of the contract, so an implementing component
 * must declare exactly that name.
 */
package invite;

import com.telmerio.vls.app.reward.invite.InviteFriendFragment;

/**
 * The invite screen's injector, which BaseInviteFragment looks the fragment component up as
 * (Hilt's generated *_GeneratedInjector); FragmentComponentImpl implements it.
 */
public interface InviteFriendFragmentInjector {

    void injectInviteFriendFragment(InviteFriendFragment inviteFriendFragment);
}
