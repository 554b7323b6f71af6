/*
 * Casts a plain Activity to SignInActivity; any other activity throws ClassCastException.
 */
package com.telmerio.vls.app.signin

import android.app.Activity

object SignInActivityProvider {
    fun toSignInActivity(activity: Activity): SignInActivity = activity as SignInActivity
}
