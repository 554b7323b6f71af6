package cytania

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareCytaNiaFragment

object CytaNiaFragmentCaster {
    /**
     * Throws ClassCastException when the fragment is not a SelfCareCytaNiaFragment.
     */
    fun asCytaNiaFragment(fragment: Fragment): SelfCareCytaNiaFragment {
        return fragment as SelfCareCytaNiaFragment
    }
}
