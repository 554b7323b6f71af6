/*
 * Presenter contract for the shop step, with a validity flag, Rx validation and a shop selection
 * callback.
 */
package app.dorteto

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import app.mvp.ScreenPresenter

interface DorteToContract : ScreenPresenter {

    val isValid: Boolean
    fun validate(): io.reactivex.rxjava3.core.Completable

    fun onShopSelected(shop: Shop)
}
