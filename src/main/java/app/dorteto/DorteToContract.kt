package app.dorteto

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import app.mvp.ScreenPresenter

/**
 * Presenter side of the shop step, which reports completion and accepts the chosen shop.
 */
interface DorteToContract : ScreenPresenter {

    val isStepComplete: Boolean
    val stepState: io.reactivex.rxjava3.core.Completable

    fun selectShop(shop: Shop)
}
