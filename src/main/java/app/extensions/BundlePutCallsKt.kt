/*
 * Top-level functions that take the bundle as their first argument and forward it to the matching
 * Bundle extension setter, returning whatever that setter returns.
 */
package app.extensions

import android.os.Bundle
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem

// The bundle setters of BundleExtensionsKt in the call form the change-card detail screen uses
// them, with the bundle first: putOffer(bundle, offer).

fun putOffer(bundle: Bundle, offer: Offer) = bundle.putOffer(offer)

fun putSubscriptionPeriod(bundle: Bundle, subscriptionPeriod: PeriodItem) = bundle.putSubscriptionPeriod(subscriptionPeriod)

fun putComeFromSelfcare(bundle: Bundle, from: Boolean) = bundle.putComeFromSelfcare(from)
