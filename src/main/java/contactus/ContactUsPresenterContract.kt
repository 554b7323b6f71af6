package contactus

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import app.mvp.ScreenPresenter

interface ContactUsPresenterContract : ScreenPresenter {

    fun onMessageChanged(value: String?)

    fun onRetry()

    /**
     * Show the contract's second phone number and its e-mail address.
     */
    fun onPhone2Clicked()
    fun onEmailClicked()

    fun onSendClicked()

    fun onCallClicked()
    fun onShopSelected(shop: Shop)

    fun onViewDestroyed()
}
