package app.usecase

import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import usecase.UseCase
import java.util.UUID

/**
 * The caller-supplied getSubscription picks one subscription from the account's subscriptions and
 * the offers, returning Observable so it may yield nothing.
 */
interface TripSubscriptionUseCase : UseCase<TripSubscriptionUseCase.Input, Single<Boolean>> {

    data class Input(
        val accountId: UUID,
        val stations: List<OpenDataStation>,
        val myLocation: Location?,
        val getSubscription: (List<Subscription>, List<Offer>) -> Observable<Subscription>)

    fun dispose()
}
