/*
 * Screen contract the contact-us presenter drives: email, phone, web, social links and chat,
 * loading state, shop display and errors. Through PresenterOwner it also holds a
 * ContactUsPresenterContract.
 */
package contactus

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import ia.Contract as Contract2
import app.mvp.PresenterOwner

interface ContactUsView : PresenterOwner<ContactUsPresenterContract> {

    fun composeEmail(address: String)
    fun dialNumber(phoneNumber: String)
    fun openDeafText(webUrl: String)
    fun openSocialNetwork(url: String?)
    fun showLoading()
    fun hideLoading()
    fun showShop(shop: Shop)
    /**
     * Starts a live chat on the contract's chat id.
     */
    fun startChat(contract: Contract2)
    fun showContactDetails(contract: Contract2)

    fun showCrcShop(shop: Shop)
    fun showLoadCrcShopError(throwable: Throwable)
    fun showError(error: Throwable)
    fun openCab()
}
