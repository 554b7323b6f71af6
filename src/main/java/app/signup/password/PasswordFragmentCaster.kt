/*
 * Casts a Fragment to SignUpPasswordFragment, throwing ClassCastException for any other fragment
 * type.
 */
package app.signup.password

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment

object PasswordFragmentCaster {
    fun asPasswordFragment(fragment: Fragment): SignUpPasswordFragment {
        return fragment as SignUpPasswordFragment
    }

}
