/*
 * Casts any Fragment to NavigationFragment, throwing ClassCastException for other types.
 */
package com.telmerio.vls.app.navigation

import androidx.fragment.app.Fragment

object NavigationFragmentCaster {
    fun asNavigationFragment(fragment: Fragment): NavigationFragment {
        return fragment as NavigationFragment
    }
}
