/*
 * Casts a Fragment to StatisticsFragment; any other fragment type throws ClassCastException.
 */
package app.statistics.inject

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.statistics.StatisticsFragment

internal object StatisticsFragmentCaster {

    fun cast(fragment: Fragment) = fragment as StatisticsFragment
}
