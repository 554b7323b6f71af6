/*
 * Narrows a generic Fragment to the flex checkout fragment; any other fragment throws
 * ClassCastException.
 */
package app.checkout

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment

object FlexCheckoutFragmentCasts {

    fun asCheckoutFragment(fragment: Fragment): FlexCheckoutFragment {
        return fragment as FlexCheckoutFragment
    }
}
