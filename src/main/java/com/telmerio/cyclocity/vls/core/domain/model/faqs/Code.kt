/*
 * Fixed set of five topic codes; Faq holds one as topicCode.
 */
package com.telmerio.cyclocity.vls.core.domain.model.faqs

enum class Code {
    PAY,
    ABO,
    RIDE,
    VLS,
    PARK
}
