package draravex

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.subscribe.step.proofs.DraraVexFragment

/**
 * The cast throws ClassCastException if the fragment is not a DraraVexFragment.
 */
object DraraVexFragmentCaster {
    fun asDraraVexFragment(fragment: Fragment): DraraVexFragment {
        return fragment as DraraVexFragment
    }
}
