/*
 * A single instance, exposed to Java through the JvmField companion field, casts the given
 * activity for the shop bindings.
 */
package com.telmerio.vls.app.shop.detail

import android.app.Activity

/**
 * Narrows the component's activity to the shop screen; any other activity throws.
 */
class ShopActivityProviderImpl {

    fun toShopActivity(activity: Activity): ShopActivity = activity as ShopActivity

    companion object {
        @JvmField
        val instance = ShopActivityProviderImpl()
    }
}
