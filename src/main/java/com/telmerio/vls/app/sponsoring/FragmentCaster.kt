/*
 * Casts a plain Fragment to SponsoringFragment, throwing ClassCastException when it is any other
 * kind.
 */
package com.telmerio.vls.app.sponsoring

import androidx.fragment.app.Fragment

internal object FragmentCaster {
    fun asSponsoringFragment(fragment: Fragment): SponsoringFragment {
        return fragment as SponsoringFragment
    }
}
