/*
 * Turns a plain Fragment into a ParkStepFragment; any other fragment type makes the cast throw
 * ClassCastException.
 */
package subscribe.park

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.park.ParkStepFragment

/**
 * Casts a fragment to [ParkStepFragment].
 */
object ParkStepFragmentCaster {

    fun asParkStep(fragment: Fragment): ParkStepFragment {
        return fragment as ParkStepFragment
    }
}
