package app.dorteto

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import app.mvp.PresenterOwner

/**
 * View side of the step, which holds a DorteToContract presenter.
 */
interface DorteToView : PresenterOwner<DorteToContract> {
    fun showLoading()
    fun hideLoading()
    fun showError(e: Throwable)
    fun showSubscribeError()
    fun showShops(shops: List<Shop>)
    fun getSelectedShop(): Shop?
    fun hasSelection(): Boolean
    fun openShopDialog(shop: Shop)
}
