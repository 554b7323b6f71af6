/*
 * Wraps the transaction state reported for a bike release.
 */
package app.bike.release

import com.telmerio.cyclocity.vls.core.domain.model.TransactionState

data class ReleaseBikeResponse(val transactionState: TransactionState)
