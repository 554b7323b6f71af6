/*
 * Presenter contract for the invite-friend screen, adding one invite-click action to
 * ScreenPresenter.
 */
package invite

import app.mvp.ScreenPresenter

interface InviteFriendActions : ScreenPresenter {

  fun onInviteClicked()
}
