/*
 * Exposes resource-based account URLs through a chain of small objects. Every call in the chain
 * builds a new object, and the inner classes reach the outer Context to read the string.
 */
package com.telmerio.vls.app.account

import android.content.Context
import androidx.fragment.app.Fragment
import com.telmerio.vls.luxembourg.R

/** The account home's configuration: getConfiguration().getEnvironment().getUrls(). */
fun Fragment.getConfiguration(): AccountConfiguration = AccountConfiguration(requireContext())

/** The web addresses of the account screens, read from string resources. */
class AccountConfiguration(private val context: Context) {

    fun getEnvironment() = Environment()

    inner class Environment {
        fun getUrls() = Urls()
    }

    inner class Urls {
        /** The web page where a password is reset. */
        fun getResetPasswordUrl(): String = context.getString(R.string.reset_password_url)
    }
}
