/*
 * Declares the FAQ use case, which takes an optional trip, transaction or park context and emits
 * lists of FAQs through an Observable. FaqCodeResolver reads the same Input to pick the category
 * code.
 */
package app.faq

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface FaqInteractor : UseCase<FaqInteractor.Input, Observable<List<Faq>>> {

  /**
   * Every field is optional. When several are set, FaqCodeResolver's order decides which one
   * counts.
   */
  data class Input(
    val trip: Trip?,
    val transaction: Transaction?,
    val park: Park?,
  )

}
