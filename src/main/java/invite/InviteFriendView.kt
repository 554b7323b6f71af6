/*
 * View contract that the invite-friend presenter drives. It covers loading, reward display,
 * whether invites are enabled, invite progress, and separate error callbacks for loading and for
 * inviting.
 */
package invite

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import app.process.result.ProcessResult as ProcessResult2

interface InviteFriendView : PresenterOwner<InviteFriendActions> {

  fun showLoading()

  /**
   * missingPoints is what the balance lacks for the promo code's reward.
   */
  fun showMissingPoints(missingPoints: Int)

  fun enableInvite()

  fun disableInvite()

  fun hideLoading()

  fun showLockedAccount()

  fun showInviteProgress()

  fun showReward(reward: Reward, configuration: Configuration)

  fun showEmpty()

  fun showNoValidSubscription()

  fun showInviteError(error: Throwable)

  /**
   * Receives the ProcessResult of a completed invite, imported here under the alias
   * ProcessResult2.
   */
  fun showInviteFriendSuccess(result: ProcessResult2)

  fun showLoadError(error: Throwable)

  fun showLoadRewardFail(e: Throwable)
}
