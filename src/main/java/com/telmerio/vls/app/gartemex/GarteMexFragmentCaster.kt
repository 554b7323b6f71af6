/*
 * Casts a Fragment to GarteMexFragment, throwing ClassCastException otherwise.
 */
package com.telmerio.vls.app.gartemex

import androidx.fragment.app.Fragment

object GarteMexFragmentCaster {

    fun asGarteMexFragment(fragment: Fragment): GarteMexFragment {
        return fragment as GarteMexFragment
    }
}
