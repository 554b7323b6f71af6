/*
 * Tells the user that a subscription is needed to get a bicycle, and offers two ways on:
 * subscribing to the given default offer, or browsing all offers. Each button dismisses the dialog
 * first and then starts the matching screen from the dialog's context. No result is set.
 */
package dialogs

import android.content.Context
import android.widget.Button
import app.extensions.startNavigationActivity
import app.extensions.startSubscribeActivity
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

class DefaultOfferDialog(context: Context, private val defaultOffer: Offer) : VLSDialog(context) {

  init {
    setContentView(R.layout.dialog_default_offer_selection)
    bindViews()
  }

  private fun bindViews() {
    val productName = context.getString(R.string.product_name)

    setMessage(context.getString(R.string.you_need_subscription_to_get_bicycle, productName))

    findViewById<Button>(ViewIds.defaultOfferButton).apply {
      text = defaultOffer.title
      // Inside apply, this is the Button, so the dialog must be named with
      // this@DefaultOfferDialog.
      setOnClickListener { onSubscribeClick(this@DefaultOfferDialog) }
    }

    findViewById<Button>(ViewIds.otherOffersButton).setOnClickListener { onNotNowClick(this) }
  }

  private fun onSubscribeClick(dialog: DefaultOfferDialog) {
    dialog.dismiss()
    dialog.openOffer(defaultOffer)
  }

  private fun onNotNowClick(dialog: DefaultOfferDialog) {
    dialog.dismiss()
    dialog.openOffersPage()
  }

  private fun openOffer(offer: Offer) {
    context.startSubscribeActivity(offer)
  }

  private fun openOffersPage() {
    // Goes to the offers navigation destination rather than to one specific offer.
    context.startNavigationActivity(R.id.nav_offers)
  }
}
