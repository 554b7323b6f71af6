/*
 * Plain methods that give the shop screen its parts: the activity serves as view, ShopPresenter as
 * presenter, and the Shop from the intent as data.
 */
package com.telmerio.vls.app.shop.detail

import app.extensions.getShop
import com.telmerio.cyclocity.vls.domain.model.shops.Shop

/**
 * Provides the dependencies of the shop detail screen (see ShopPresenterProvider, ShopProvider and
 * ShopViewProvider).
 */
class ShopModule {

    fun bindPresenter(impl: ShopPresenter): BaseView = impl

    /**
     * The shop comes from the activity's intent; the activity must be started with one.
     */
    fun bindShop(activity: ShopActivity): Shop = activity.intent.getShop() as Shop

    fun bindView(activity: ShopActivity): ShopView = activity
}
