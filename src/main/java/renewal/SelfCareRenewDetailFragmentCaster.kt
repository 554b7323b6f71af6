/*
 * Casts a plain Fragment to SelfCareRendaVikDetailFragment.
 */
package renewal

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareRendaVikDetailFragment

/**
 * Helper for cast
 */
object SelfCareRenewDetailFragmentCaster {
  /**
   * A fragment of another type throws ClassCastException.
   */
  fun asRenewDetailFragment(fragment: Fragment) = fragment as SelfCareRendaVikDetailFragment
}
