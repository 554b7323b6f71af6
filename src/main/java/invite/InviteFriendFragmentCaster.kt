/*
 * Casts a generic Fragment to InviteFriendFragment; a fragment of any other type throws
 * ClassCastException at the cast.
 */
package invite

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.reward.invite.InviteFriendFragment

internal object InviteFriendFragmentCaster {

  fun asInviteFriendFragment(fragment: Fragment): InviteFriendFragment {
    return fragment as InviteFriendFragment
  }
}
