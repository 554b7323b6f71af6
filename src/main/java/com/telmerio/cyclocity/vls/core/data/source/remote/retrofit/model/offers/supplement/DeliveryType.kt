/*
 * Delivery kinds, read from JSON strings matching these constant names.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

enum class DeliveryType {
    HOME,
    SHOP;
}
