/*
 * Holds one account's reward balance within a contract, plus an auto-spend flag.
 */
package com.telmerio.cyclocity.vls.domain.model.rewards

import java.io.Serializable
import java.util.UUID

/**
 * Represents a Reward balance.
 *
 */
data class Reward(
    val contract: String?,
    val accountId: UUID?,
    val balance: Int,
    val autoSpend: Boolean) : Serializable {
    companion object {
        /**
         * JvmStatic exposes EMPTY to Java as a static getter; it has no contract or account and a
         * zero balance.
         */
        @JvmStatic
        val EMPTY = Reward(null, null, 0, false)
    }
}
