/*
 * How often a supplement is paid: once or every month.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

enum class PaymentFrequency {
    ONESHOT,
    MONTHLY;
}
