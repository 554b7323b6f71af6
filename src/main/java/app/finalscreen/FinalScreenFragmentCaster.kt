/*
 * Casts a generic Fragment to CommonFinalScreenFragment and throws ClassCastException for any
 * other type.
 */
package app.finalscreen

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment

object FinalScreenFragmentCaster {
    fun asFinalScreenFragment(fragment: Fragment) = fragment as CommonFinalScreenFragment
}
