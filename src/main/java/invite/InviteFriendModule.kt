/*
 * Dagger module that wires the invite-friend screen. It exposes InviteFriendPresenter as
 * InviteFriendActions and InviteFriendFragment as InviteFriendView. It binds the two concrete
 * reward use cases to their account3 interfaces, then wraps those in InviteFriendUseCasesImpl as a
 * single InviteFriendUseCases holder.
 */
package invite

import account3.AccountUseCase
import account3.RewardsUseCase
import com.telmerio.vls.app.reward.invite.InviteFriendFragment
import com.telmerio.vls.app.reward.invite.InviteFriendPresenter
import dagger.Module
import dagger.Provides
import app.rewards.usecases.ConsumeRewardPromoUseCaseImpl
import app.rewards.usecases.RewardConfigurationsUseCaseImpl

@Module
class InviteFriendModule {

  @Provides
  fun bindPresenter(impl: InviteFriendPresenter): InviteFriendActions {
    return impl
  }

  @Provides
  fun provideUseCases(loadReward: RewardsUseCase, inviteFriend: AccountUseCase): InviteFriendUseCases {
    return InviteFriendUseCasesImpl(loadReward, inviteFriend)
  }

  /**
   * Any request for AccountUseCase receives ConsumeRewardPromoUseCaseImpl, including the
   * inviteFriend argument of provideUseCases.
   */
  @Provides internal fun bindInviteFriend(impl: ConsumeRewardPromoUseCaseImpl): AccountUseCase {
    return impl
  }

  @Provides internal fun bindLoadReward(impl: RewardConfigurationsUseCaseImpl): RewardsUseCase {
    return impl
  }

  @Provides
  fun bindView(fragment: InviteFriendFragment): InviteFriendView {
    return fragment
  }

  /**
   * Plain holder: each getter returns the same injected instance on every call and creates nothing
   * new.
   */
  class InviteFriendUseCasesImpl constructor(
    private val loadReward: RewardsUseCase,
    private val inviteFriend: AccountUseCase
  ) : InviteFriendUseCases {

    override fun loadReward() = loadReward

    override fun inviteFriend() = inviteFriend
  }
}
