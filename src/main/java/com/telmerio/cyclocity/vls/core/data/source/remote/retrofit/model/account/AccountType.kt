/*
 * Lists three account kinds, and JSON values map onto these constant names.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

enum class AccountType {
    VIP,

    ENTERPRISE,

    END_USER
}
