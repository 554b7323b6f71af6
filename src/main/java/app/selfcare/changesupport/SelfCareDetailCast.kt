/*
 * Casts a Fragment to SelfCareChangeSupportDetailFragment; any other fragment type throws
 * ClassCastException.
 */
package app.selfcare.changesupport

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment

object SelfCareDetailCast {

    fun asSelfCareDetail(fragment: Fragment) = fragment as SelfCareChangeSupportDetailFragment
}
