/*
 * Casts a plain Fragment to ShopsStepFragment, and any other fragment type throws
 * ClassCastException.
 */
package app.dorteto

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment

object DorteToFragmentCaster {
    fun asDorteToFragment(fragment: Fragment): ShopsStepFragment {
        return fragment as ShopsStepFragment
    }
}
