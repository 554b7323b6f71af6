/*
 * Gathers everything needed to subscribe an account to an offer, then loads the priced package
 * before emitting. execute starts one request per source, checks that the chosen offer is among
 * the candidate offer ids, and zips the six results into a SubscribeOutput. That output is stored
 * in subscriptionState and passed to the payment use case, whose result is dropped so the output
 * itself is emitted. updateAccount patches the stored state, so it needs execute to have emitted
 * first.
 */
package subscribe

import domain.account.AccountValidation
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.offers.OffersException
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.service.AccountService
import app.service.OfferService
import app.service.SubscriptionService
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscribeUseCase.SubscribeInput
import app.subscribe.tracking.SubscribeUseCase.SubscribeOutput
import app.subscribe.tracking.SubscriptionPaymentUseCase

class SubscribeInteractor @Inject constructor(
        private val accountsRepository: AccountService,
        private val offersRepository: OfferService,
        private val subscriptionsRepository: SubscriptionService,
        private val loadPackageUseCase: SubscriptionPaymentUseCase
): SubscribeUseCase {

    override lateinit var subscriptionState : SubscribeOutput

    override fun execute(input: SubscribeInput): Observable<SubscribeOutput> {
        val type = resolveCgauType(input)
        val account = accountsRepository.get(input.accountId)
        val accountCGAU = accountsRepository.getCGAU(input.accountId)
        val cgau = offersRepository.getValidCGAU(type)
        // CHANGE_BADGE takes the input offer as the only candidate, so the eligibility check
        // always passes; a period item narrows candidates to that subscription's manual-renewal
        // offers; otherwise the account's offers are used.
        val offerIds = if(input.action == SubscribeAction.CHANGE_BADGE) Observable.just(listOf(input.offer.offerId))
        else if(input.periodItem != null) offersRepository.getSubscriptionOfferIds(input.accountId, input.periodItem.subscription.id, RenewalType.MANUAL)
        else offersRepository.getAccountOfferIds(input.accountId)
        val offer = offerIds.flatMap { loadEligiblePackage(input, it) }
        val supplements = offersRepository.getSupplements(input.offer.offerId)
        val subscriptions = subscriptionsRepository.getAllValid(input.accountId)
        // zip emits only once every source has produced an item, pairing them in order; an error
        // from any source, including a thrown NotEligible or NotCompleted, ends the stream.
        return Observable.zip(account, accountCGAU, cgau, offer, supplements, subscriptions){ account, accountCGAU, cgau, offer, supplements, subscription ->
            combineOutput(input, account, accountCGAU, cgau, offer, supplements, subscription)
        }.doOnNext { subscriptionState = it }.concatMap { executeLoadPackage(input, it) }
    }

    private fun loadEligiblePackage(input: SubscribeInput, offerIds: List<Long>): Observable<Offer> {
        // Example: candidate ids [3, 7] with chosen offer 5 throws NotEligible, which flatMap
        // turns into an error of the stream.
        val eligibleOfferId = offerIds.firstOrNull { it == input.offer.offerId } ?: throw OffersException.NotEligible()
        return offersRepository.getOffer(eligibleOfferId)
    }

    private fun combineOutput(input: SubscribeInput, account: Account, accountCGAU: AccountValidation, cgau: CGAU, offer: Offer, supplements: List<Supplement>, subscriptions: List<Subscription>): SubscribeOutput {
        // An incomplete account may still subscribe, but only to an ST-type offer.
        if(!account.isCompleted && !offer.isStType) throw AccountsException.NotCompleted()
        // Ascending by order; e.g. orders 3, 1, 2 become 1, 2, 3.
        val sortedSupplements = supplements.sortedWith(Comparator { p1, p2 -> compareValues(p1.order, p2.order) })
        return SubscribeOutput(
                account = account,
                accountCGAU = accountCGAU,
                cgau = cgau,
                offer = offer,
                supplements = sortedSupplements,
                periodItem = input.periodItem,
                subscriptions = subscriptions,
                proofsToDisplay = account.birthday?.let { offer.proofsForBirthday(it) } ?: offer.proofs)
    }

    private fun executeLoadPackage(input: SubscribeInput, output: SubscribeOutput): Observable<SubscribeOutput> = loadPackageUseCase.execute(newLoadPackageInput(input, output)).map { output }

    fun newLoadPackageInput(input: SubscribeInput, output: SubscribeOutput): SubscriptionPaymentUseCase.SubscriptionPaymentInput
            = SubscriptionPaymentUseCase.SubscriptionPaymentInput(input.action, output, input.userChoices)

    fun resolveCgauType(input: SubscribeInput): CGAU.Type {
        // UB is checked first, so an offer with both UB and park flags resolves to VLD.
        return if(input.offer.isUbTypeValue) CGAU.Type.VLD else if (input.offer.isParkTypeValue) CGAU.Type.PARKING else CGAU.Type.VLS
    }

    override fun updateAccount(account: Account) {
        // Copies rather than mutates, so outputs already emitted keep the old account; throws if
        // called before execute has emitted, as the lateinit state is then unset.
        subscriptionState = subscriptionState.copy(account = account)
    }

}
