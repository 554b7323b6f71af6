/*
 * Lists the FAQ topic codes, which Jackson matches by constant name for Faq and FaqsCriterias.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs

enum class Code {
    PAY,
    ABO,
    RIDE,
    VLS,
    PARKING
}
