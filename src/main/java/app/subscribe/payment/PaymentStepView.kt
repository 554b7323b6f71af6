/*
 * Callbacks the payment step presenter uses to drive its screen. It reads user choices such as
 * opt-ins, the promo code and the chosen payment method, and it shows packages, orders,
 * confirmations, errors and loading states. PackageInfo2 is an import alias for
 * model.offer.PackageInfo.
 */
package app.subscribe.payment

import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.model.Order
import app.mvp.PresenterOwner
import domain.account.Document
import model.offer.PackageInfo as PackageInfo2

interface PaymentStepView : PresenterOwner<PaymentStepPresenterContract> {
    fun isOptInSystemChecked(): Boolean
    fun showPromoCodeValid(packageInfo: PackageInfo2)
    /**
     * Overloaded by showError(Throwable) below; the argument's static type, domain Error or
     * Throwable, picks which one runs.
     */
    fun showError(error: Error)
    fun showOrder(order: Order)
    val promoCode: String
    fun isOptInPartnerChecked(): Boolean
    fun showCgauText(cgauAccepted: Boolean, infoAccepted: Boolean)
    fun showPackage(packageInfo: PackageInfo2)
    fun showConfirmation(account: Account, offer: Offer, pkg: PackageInfo2)
    fun hasSelectedPaymentMethod(): Boolean
    /**
     * newOffer is nullable, unlike the current offer.
     */
    fun showUpgradeConfirmation(
        account: Account,
        offer: Offer,
        newOffer: Offer?,
        pkg: PackageInfo2
    )

    fun hidePromoCodeLoading()
    fun updatePromoCodeVisibility(offer: Offer)

    fun showDownloadProgress()
    fun showPromoCodeInvalid()
    fun showNoPaymentForBadge()

    fun goToSubscriptions()
    fun stopSubmitting()
    fun showErrorDialog(e: Throwable)
    fun hideLoading()
    fun showLoading()
    fun showError(throwable: Throwable)
    fun showEmptyState()
    fun showAccount(account: Account)
    fun shareDocument(document: Document)
    fun showPromoCodeLoading()
    fun showValidationError()
}
