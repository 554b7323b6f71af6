/*
 * Mutable holder of answers gathered across completion steps; each field stays null until
 * something sets it.
 */
package com.telmerio.vls.app.account.complete

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import java.util.Date

open class UserChoices {
    var firstName: String? = null
    var lastName: String? = null
    var personalIdentifier: String? = null
    var birthDate: Date? = null
    var sex: Account.Sex? = null
}
