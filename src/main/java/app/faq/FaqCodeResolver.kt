/*
 * Chooses the FAQ category from whichever context the input carries.
 */
package app.faq

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code

object FaqCodeResolver {
  /**
   * The first non-null field wins in the order trip, transaction, park. For example, trip and park
   * both set gives RIDE, and all null gives ABO.
   */
  fun resolveCode(input: FaqInteractor.Input) = when {
    input.trip != null -> Code.RIDE
    input.transaction != null -> Code.PAY
    input.park != null -> Code.PARK
    else -> Code.ABO
  }
}
