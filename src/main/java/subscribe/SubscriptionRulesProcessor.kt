/*
 * Fetches the priced package for a subscription through one of four repository calls, then applies
 * the pricing rules and keeps the result. Non-empty options select the options endpoints,
 * otherwise the supplements ones; a chosen badge selects the badge variant. Each emitted package
 * is stored in result, and the badge choice is cleared when the package reports it invalid or the
 * request fails.
 */
package subscribe

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import model.offer.PackageInfo
import alvelio.SubscriptionMapper
import app.service.OfferService
import app.subscribe.tracking.SubscriptionPaymentUseCase

class SubscriptionRulesProcessor @Inject constructor(private val repository: OfferService): SubscriptionPaymentUseCase {

    /**
     * Unset until execute emits; reading it earlier throws.
     */
    override lateinit var result: PackageInfo
    private val rulesEngine = SubscriptionMapper

    override fun execute(input: SubscriptionPaymentUseCase.SubscriptionPaymentInput): Observable<PackageInfo> {
        val offer = input.data.offer
        val badgeId = input.userChoices.badge
        // Example: options [a] with badge b calls getBadgePackageWithOptions; no options and no
        // badge calls getOfferPackageWithSupplements.
        val packageRequest = if(checker.isValid(input)) {
            rulesEngine.buildPaymentInput(input).let { paymentInput ->
                if(badgeId == null) repository.getOfferPackageWithOptions(offer.offerId, paymentInput)
                else repository.getBadgePackageWithOptions(offer.offerId, badgeId.id, paymentInput)
            }
        } else {
            rulesEngine.buildSubscribeInput(input).let { supplementsInput ->
                if(badgeId == null) repository.getOfferPackageWithSupplements(offer.offerId, supplementsInput)
                else repository.getBadgePackageWithSupplements(offer.offerId, badgeId.id, supplementsInput)
            }
        }
        return packageRequest
                .map { applyRules(input, it) }
                .doOnError { clearBadgeOnError(input, it) }
                .doOnNext {
                    // Runs after the pricing rules, so validity is read from the computed package.
                    if (!it.isBadgeValid) input.userChoices.badge = null
                    result = it
                }
    }

    private fun applyRules(input: SubscriptionPaymentUseCase.SubscriptionPaymentInput, packageInfo: PackageInfo): PackageInfo {
        return rulesEngine.computePrice(input, packageInfo)
    }

    private fun clearBadgeOnError(input: SubscriptionPaymentUseCase.SubscriptionPaymentInput, error: Throwable) {
        input.userChoices.badge = null
    }

    val checker: SubscriptionPaymentUseCase.SubscriptionPaymentValidator = SubscriptionRulesChecker()

    inner class SubscriptionRulesChecker: SubscriptionPaymentUseCase.SubscriptionPaymentValidator {
        override fun isValid(input: SubscriptionPaymentUseCase.SubscriptionPaymentInput): Boolean {
            // Options alone decide validity; supplements and badge are not considered.
            return input.userChoices.options.isNotEmpty()
        }
    }
}
