package contactus

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import app.mvp.ScreenPresenter

interface ContactUsPresenter2 : ScreenPresenter {

    fun onMessageChanged(value: String?)

    fun onRetry()

    /**
     * Companions to the screen's start and stop callbacks.
     */
    fun onStart2()
    fun onStop2()

    fun onSendClicked()

    fun onCallClicked()
    fun onShopSelected(shop: Shop)

    fun onViewDestroyed()
}
