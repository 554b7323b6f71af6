/*
 * Groups the two use cases the invite-friend screen needs behind one injectable accessor
 * interface.
 */
package invite

import account3.AccountUseCase
import account3.RewardsUseCase

interface InviteFriendUseCases {

  fun inviteFriend(): AccountUseCase

  fun loadReward(): RewardsUseCase
}
