package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import fo.m_2
import fo.s_2
import usecase.UseCase
import java.util.UUID

/**
 * The caller-supplied getSubscription picks one subscription from the account's subscriptions and
 * the offers, returning m_2 so it may yield nothing.
 */
interface TripSubscriptionUseCase : UseCase<TripSubscriptionUseCase.Input, s_2<Boolean>> {

    data class Input(
        val accountId: UUID,
        val stations: List<OpenDataStation>,
        val myLocation: Location?,
        val getSubscription: (List<Subscription>, List<Offer>) -> m_2<Subscription>)

    fun dispose()
}
