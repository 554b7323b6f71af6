package app.service

import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import app.model.request.CreateVia as CreateVia2

/**
 * The result is a Single of TransactionState, so one state is emitted per call. refresh defaults
 * to true.
 */
interface SubscriptionViaService {

    fun addSubscriptionVia(accountId: UUID, subscriptionId: UUID, createVia: CreateVia2, refresh: Boolean = true): Single<TransactionState>
}
