package invite

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import app.process.result.ProcessResult as ProcessResult2

interface InviteFriendView : PresenterOwner<InviteFriendActions> {

  fun showLoading()

  /**
   * rewardsRemaining is the count still available to the user.
   */
  fun showRewardCount(rewardsRemaining: Int)

  fun showShareOptions()

  fun showSharing()

  fun hideLoading()

  fun showContacts()

  fun showInviteForm()

  /**
   * configuration may be null, so the view must render a reward without one.
   */
  fun showReward(reward: Reward, configuration: Configuration)

  fun showEmpty()

  fun showInvitationSent()

  fun showInviteError(error: Throwable)

  fun showInviteFriendSuccess(result: ProcessResult2)

  fun showLoadError(error: Throwable)

  fun showLoadRewardFail(e: Throwable)
}
