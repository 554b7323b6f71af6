/*
 * Narrows a generic Fragment to BadgeNumberStepFragment, throwing ClassCastException for any other
 * fragment type.
 */
package app.badgenumber

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment

object BadgeNumberStepFragmentCast {
    fun cast(fragment: Fragment): BadgeNumberStepFragment {
        return fragment as BadgeNumberStepFragment
    }
}
