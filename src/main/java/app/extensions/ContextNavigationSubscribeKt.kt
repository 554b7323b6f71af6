/*
 * Starts the subscribe, subscribe-error and pay screens, each carrying its model as an extra. The
 * pay screen has two starters. From a Context, only an Activity can ask for a result and play the
 * sign-in transition. From a Fragment, the request goes through the fragment so the result comes
 * back to it.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayActivity
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.app.subscribe.step.error.SubscribeErrorActivity
import com.telmerio.vls.luxembourg.R

// Starts the subscribe and pay screens (moved out of ContextNavigationKt.kt, so each part's screens build on their own).

fun Context.startSubscribeErrorActivity(error: Error) {
    val intent = Intent(this, SubscribeErrorActivity::class.java)
    intent.putError(error)
    startActivity(intent)
}

/**
 * requestCode doubles as a flag: -1 starts the screen without a result, and any other value, for
 * example 42, asks for a result under that code.
 */
fun Context.startPayActivity(order: Order, requestCode : Int) {
    val intent = Intent(this, PayActivity::class.java)
    intent.putOrder(order)
    if (this is Activity) {
        // -1 means the caller wants no result back.
        if(requestCode != -1) {
            this.startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }

        // The transition follows either kind of start.
        this.overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
    } else {
        // From a non-activity context, requestCode is ignored and no result can come back.
        startActivity(intent)
    }
}


/**
 * Uses the same -1 convention as the Context version.
 */
fun Fragment.startPayActivityFromFragment(order: Order, requestCode : Int) {
    // The fragment's activity may be null if it is detached; the intent is still built with it.
    val intent = Intent(activity, PayActivity::class.java)
    intent.putOrder(order)
    if(requestCode != -1) {
        // The fragment's own startActivityForResult sends the result back to this fragment.
        this.startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }

    // Skipped when the fragment has no activity.
    this.activity?.overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
}



/**
 * Starts the subscribe screen with the chosen offer as its only extra.
 */
fun Context.startSubscribeActivity(offer: Offer) {
    val intent = Intent(this, SubscribeActivity::class.java)
    intent.putOffer(offer)
    startActivity(intent)
}
