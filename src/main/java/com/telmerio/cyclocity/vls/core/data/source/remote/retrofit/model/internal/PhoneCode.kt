/*
 * Pairs a numeric dialing code with a country code.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal

import java.util.Locale

class PhoneCode(val code: Int, val country: String) {
    /**
     * The country's name, worked out once at construction in the JVM default locale.
     */
    val countryDisplayName: String = Locale("", country).displayName

    override fun toString(): String {
        // For example, country "FR" with code 33 gives "FR:33".
        return country + ":" + code
    }
}
