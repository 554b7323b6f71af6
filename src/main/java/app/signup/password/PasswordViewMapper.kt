/*
 * Returns the fragment itself as its PasswordView, without copying or wrapping it.
 */
package app.signup.password

import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment

class PasswordViewMapper {
    fun toView(fragment: SignUpPasswordFragment): PasswordView {
        return fragment
    }

}
