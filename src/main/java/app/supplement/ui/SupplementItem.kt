/*
 * Pairs an offer item with its supplement and a mutable, nullable logo document.
 */
package app.supplement.ui

import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import domain.account.Document
import model.offer.Item as Item2

data class SupplementItem(
  val origin: Item2,
  val supplement: Supplement,
  var logo: Document?
)
