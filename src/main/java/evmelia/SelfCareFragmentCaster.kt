package evmelia

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.evmeLia.SelfCareEvmeLiaFragment

object SelfCareFragmentCaster {

    /**
     * Throws ClassCastException if the fragment is not a SelfCareEvmeLiaFragment.
     */
    fun cast(fragment: Fragment): SelfCareEvmeLiaFragment {
        return fragment as SelfCareEvmeLiaFragment
    }

}
