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
     * Leads to the final screen once the case is sent; a failure gets the try-again text.
     */
    fun showSelfCareResult(success: Boolean)
}
