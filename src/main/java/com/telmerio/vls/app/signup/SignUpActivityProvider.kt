/*
 * Casts an Activity to SignUpActivity; any other activity throws ClassCastException.
 */
package com.telmerio.vls.app.signup

import android.app.Activity

object SignUpActivityProvider {
    fun toSignUpActivity(activity: Activity): SignUpActivity = activity as SignUpActivity
}
