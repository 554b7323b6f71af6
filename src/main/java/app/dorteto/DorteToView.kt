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
    fun showEmptyState()
    fun showShops(shops: List<Shop>)
    var selectedShop: Shop?
    val isShopSelected: Boolean
}
