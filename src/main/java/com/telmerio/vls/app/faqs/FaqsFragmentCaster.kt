package com.telmerio.vls.app.faqs

import androidx.fragment.app.Fragment

/**
 * Cast [Fragment] to [FaqsFragment] easily
 */
object FaqsFragmentCaster {
    /**
     * Throws ClassCastException when the fragment is not a FaqsFragment.
     */
    fun asFaqsFragment(fragment: Fragment): FaqsFragment = fragment as FaqsFragment
}
