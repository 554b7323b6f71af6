/*
 * Fetches the offers of one offer group that an account is eligible for, through the account
 * service.
 */
package app.subscriptions3

import domain.account.EligibleOffer
import app.service.AccountService
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject

interface OffersByGroupAndAccount : UseCase<OffersByGroupAndAccount.Input, Observable<List<EligibleOffer>>> {

    data class Input(
            val accountId: UUID,
            val offerGroupId: Long?
    )

    class OffersByGroupAndAccountImpl @Inject constructor(
            private val repository: AccountService
    ) : OffersByGroupAndAccount {
        override fun execute(input: Input): Observable<List<EligibleOffer>> {
            // A null group id gives one empty list and skips the service call. Note the service
            // takes the group id first and the account id second, the reverse of the order in
            // Input.
            return when (input.offerGroupId) {
                null -> Observable.just(emptyList())
                else -> repository.getEligibleOffers(input.offerGroupId, input.accountId)
            }
        }
    }
}
