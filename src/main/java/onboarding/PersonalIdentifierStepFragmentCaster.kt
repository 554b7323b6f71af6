/*
 * Casts a plain Fragment to PersonalIdentifierStepFragment.
 */
package onboarding

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment

/**
 * Helper for cast
 */
object PersonalIdentifierStepFragmentCaster {
    /**
     * A fragment of another type throws ClassCastException.
     */
    fun asStepFragment(fragment: Fragment) = fragment as PersonalIdentifierStepFragment
}
