/*
 * Holds an integer id and balance and an autoSpend flag; contract and account id may be null.
 */
package model

import java.util.UUID

data class Reward(
    val id: Int,
    val contract: String?,
    val accountId: UUID?,
    val balance: Int,
    val autoSpend: Boolean
)
