/*
 * Declares the one callback ShopPresenter makes and ties the screen to a BaseView presenter.
 */
package com.telmerio.vls.app.shop.detail

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.shops.Shop

/**
 * The shop detail screen as its presenter sees it.
 */
interface ShopView : PresenterOwner<BaseView> {
    fun showShop(shop: Shop)
}
