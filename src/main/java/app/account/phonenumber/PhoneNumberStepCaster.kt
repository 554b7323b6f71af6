/*
 * Casts a generic Fragment to PhoneNumberStepFragment, throwing ClassCastException for any other
 * fragment type.
 */
package app.account.phonenumber

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment

object PhoneNumberStepCaster {
    fun asPhoneNumberStep(fragment: Fragment): PhoneNumberStepFragment {
        return fragment as PhoneNumberStepFragment
    }
}
