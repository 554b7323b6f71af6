/*
 * Requests checkout infos for an account under the current contract, sending the behavior's
 * success URL as the return URL and mapping the response with the injected CheckoutInfosMapper.
 * Nothing is cached or stored locally; the call runs on schedulers.net.
 */
package app.repository

import app.behavior.AppBehavior
import app.remote.api.CheckoutApi
import app.mapper3.CheckoutInfosMapper
import app.mvp.SchedulerProvider
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.GetCheckoutInfosBody
import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos
import domain.repository.CheckoutRepository
import java.util.UUID
import javax.inject.Inject

class ParkingRepositoryImpl @Inject constructor(
        private val behavior: AppBehavior,
        private val api: CheckoutApi,
        private val schedulers: SchedulerProvider,
        private val mapper: CheckoutInfosMapper
) : CheckoutRepository {

    override fun getCheckoutInfos(accountId: UUID): io.reactivex.rxjava3.core.Observable<CheckoutInfos>
    {
        val contract     = behavior.contractName
        // This value is sent as returnUrl in the request body.
        val day          = behavior.getSuccessUrl()
        val request_body = GetCheckoutInfosBody(
                returnUrl = day
        )

        return api.fetchCheckoutInfos(contract, accountId, request_body)
                .map { mapper.toCheckoutInfos(it) }
                .subscribeOn(schedulers.net)
    }
}
