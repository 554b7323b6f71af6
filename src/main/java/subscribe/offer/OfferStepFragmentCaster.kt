/*
 * Casts a Fragment to OfferStepFragment, throwing ClassCastException when it is any other
 * fragment.
 */
package subscribe.offer

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment

object OfferStepFragmentCaster {
    fun toOfferStepFragment(fragment: Fragment): OfferStepFragment {
        return fragment as OfferStepFragment
    }
}
