/*
 * Where a supplement is paid: in a shop or online.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

enum class PaymentPlace {
    SHOP,
    ONLINE;
}
