/*
 * Casts a generic Fragment to SponsorshipFragment; any other fragment type throws
 * ClassCastException at the cast.
 */
package sponsorship

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.sponsorship.SponsorshipFragment

internal object SponsorshipFragmentCaster {

  fun asSponsorshipFragment(fragment: Fragment): SponsorshipFragment {
    return fragment as SponsorshipFragment
  }
}
