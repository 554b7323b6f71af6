/*
 * Keeps the view and shop it was built with and passes the shop to the view on onStart; nothing is
 * ever added to dialogs.
 */
package com.telmerio.vls.app.shop.detail

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Shows the shop the screen was started with (MapFragment puts it in the intent).
 */
class ShopPresenter @Inject constructor(
    private val view: ShopView,
    private val shop: Shop
) : BaseView {

    override val dialogs = CompositeDisposable()

    override fun onStart() {
        view.showShop(shop)
    }
}
