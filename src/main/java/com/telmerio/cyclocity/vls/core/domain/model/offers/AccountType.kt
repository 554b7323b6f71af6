/*
 * Three fixed account kinds, with no behaviour or data attached.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

enum class AccountType {
    VIP, ENTERPRISE, END_USER
}
