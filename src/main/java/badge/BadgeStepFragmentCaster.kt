/*
 * Casts a plain Fragment to BadgeStepFragment, throwing ClassCastException for any other fragment
 * type.
 */
package badge

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment

object BadgeStepFragmentCaster {

    fun asBadgeStepFragment(fragment: Fragment): BadgeStepFragment =
            fragment as BadgeStepFragment
}
