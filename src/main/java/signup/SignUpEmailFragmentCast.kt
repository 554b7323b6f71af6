/*
 * Casts a Fragment to SignUpEmailFragment; any other fragment type throws ClassCastException.
 */
package signup

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment

object SignUpEmailFragmentCast {

    fun asSignUpEmailFragment(fragment: Fragment): SignUpEmailFragment {
        return fragment as SignUpEmailFragment
    }
}
