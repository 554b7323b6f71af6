package app.selfcare.amountdisagree

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer

/**
 * View side of the screen, which owns its presenter through PresenterOwner.
 */
interface AmountDisagreeDetailView : PresenterOwner<AmountDisagreeDetailPresenter> {

    fun showOffer(offer: Offer)

    fun hideLoading()

    fun showLoading()

    fun showError(throwable: Throwable)

    /**
     * Lets the presenter block the submit button while a request is in flight or input is
     * incomplete.
     */
    fun setButtonEnabled(isEnabled: Boolean)
}
