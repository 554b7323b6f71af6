/*
 * Casts a Fragment to DeliveryStepFragment; a fragment of any other type throws
 * ClassCastException.
 */
package app.delivery2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment

object FragmentCasts {
    fun asDeliveryStep(fragment: Fragment): DeliveryStepFragment {
        return fragment as DeliveryStepFragment
    }
}
