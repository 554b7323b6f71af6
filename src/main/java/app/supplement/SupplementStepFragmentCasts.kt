/*
 * Casts a plain Fragment to SupplementStepFragment, throwing ClassCastException for any other
 * fragment type.
 */
package app.supplement

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment

internal object SupplementStepFragmentCasts {

    fun asSupplementStepFragment(fragment: Fragment): SupplementStepFragment = fragment as SupplementStepFragment
}
