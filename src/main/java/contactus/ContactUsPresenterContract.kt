/*
 * Declares the contact screen's presenter actions, one per channel the view offers plus shop
 * selection, on top of ScreenPresenter's members; social links arrive nullable.
 */
package contactus

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import app.mvp.ScreenPresenter

interface ContactUsPresenterContract : ScreenPresenter {

    fun onSocialNetworkClicked(url: String?)

    fun onChatClicked()

    /**
     * Dial the contract's second phone number; compose a mail to its e-mail address.
     */
    fun onPhone2Clicked()
    fun onEmailClicked()

    fun onDeafTextClicked()

    fun onCallClicked()
    fun onShopSelected(shop: Shop)

    fun onCabClicked()
}
