package app.velvilor

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment

object VelviLorStationFragmentCast {
    /**
     * Throws ClassCastException when the fragment is not a SelfCareVelviLorStationFragment.
     */
    fun cast(fragment: Fragment): SelfCareVelviLorStationFragment {
        return fragment as SelfCareVelviLorStationFragment
    }
}
