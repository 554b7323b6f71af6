/*
 * Declares a use case that turns an account id, an offer, an optional period, an action and
 * userChoices into a stream of SubscribeOutput. It also exposes subscriptionState and accepts a
 * replacement account through updateAccount. SubscribeOutput computes its display flags once, at
 * construction, from the offer, the account's validations and the existing subscriptions. Because
 * the output is immutable, new flags require building a new instance.
 */
package app.subscribe.tracking

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import dateutil.isInPast
import domain.account.AccountValidation
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import alvelio.AlveLio
import usecase.UseCase

interface SubscribeUseCase : UseCase<SubscribeUseCase.SubscribeInput, Observable<SubscribeUseCase.SubscribeOutput>> {

    fun updateAccount(newAccount: Account)
    val subscriptionState: SubscribeOutput

    data class SubscribeInput(val accountId: UUID,
                     val offer: Offer,
                     val periodItem: PeriodItem?,
                     val action: SubscribeAction,
                     val userChoices: AlveLio)



    data class SubscribeOutput(val account: Account,
                      private val accountCGAU: AccountValidation,
                      val cgau: CGAU,
                      val offer: Offer,
                      val supplements: List<Supplement>,
                      val periodItem: PeriodItem?,
                      private val subscriptions: List<Subscription>,
                      val proofsToDisplay: List<Proof>) {
        // No battery offer while a battery subscription still has a period that is not over
        val activeOffer: Offer? =
                if (subscriptions.any { it.type == Subscription.Type.BATTERY && it.periods.any { !it.validityEnd.isInPast } })
                    null else offer.batteryOffer
        val hasProofsToDisplay: Boolean = offer.proofs.isNotEmpty() && proofsToDisplay.isNotEmpty()
        /**
         * This is true only for LT or PARK offers with at least one badge while no period has been
         * picked. For example, a PARK offer with one badge and a null periodItem needs a choice,
         * but the same offer with a period chosen does not.
         */
        val needsPeriodChoice: Boolean = offer.badges.isNotEmpty() && offer.type in arrayOf(Offer.Type.LT, Offer.Type.PARK) && periodItem == null
        /**
         * Only park offers priced above zero use distance, so a park offer at exactly 0.0 does
         * not.
         */
        val usesDistance: Boolean = offer.let { it.isParkTypeValue && it.price > 0.0 }
        val hasSupplements = supplements.isNotEmpty()

        /**
         * Each offer kind is checked against its own validation flag: simple offers against VLS,
         * UB offers against VLD, and park offers against park.
         */
        private val needsCgauAcceptance = offer.isSimpleTypeValue && !accountCGAU.getVlsValidated()
        private val needsSecondCgauAcceptance = offer.isUbTypeValue && !accountCGAU.getVldValidated()
        private val needsThirdCgauAcceptance = offer.isParkTypeValue && !accountCGAU.getParkValidated()
        val needsAnyCgauAcceptance = needsCgauAcceptance || needsSecondCgauAcceptance || needsThirdCgauAcceptance

    }
}
