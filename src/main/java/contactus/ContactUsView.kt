package contactus

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import ia.Contract as Contract2
import app.mvp.PresenterOwner

/**
 * Display contract for the contact screen; each call only renders, never loads.
 */
interface ContactUsView : PresenterOwner<ContactUsPresenterContract> {

    fun showEmailAddress(address: String)
    fun showMessage(message: String)
    fun showSubjectError(errorMessage: String)
    fun showErrorMessage(errorMessage: String?)
    fun showLoading()
    fun hideLoading()
    fun showShop(shop: Shop)
    /**
     * Lists the shops of the given contract for the user to choose from.
     */
    fun showShops(contract: Contract2)
    fun showShopDetails(contract: Contract2)

    fun showCallShop(shop: Shop)
    fun showLoadCrcShopError(throwable: Throwable)
    fun showError(error: Throwable)
    fun openCab()
}
