/*
 * Casts a Fragment to SignUpPasswordSameEmailOnSeveralContractsFragment; passing any other
 * fragment type throws ClassCastException at the call.
 */
package app.signup.password2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment

object SignUpPasswordCast {

    fun asSignUpPassword(fragment: Fragment) =
        fragment as SignUpPasswordSameEmailOnSeveralContractsFragment
}
