package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.extensions2.getSourceClass
import app.extensions2.putSourceClass
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.app.account.changeMail.ChangeMailActivity
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.app.account.delete.DeleteAccountActivity
import com.telmerio.vls.app.account.reset.ResetPasswordActivity
import com.telmerio.vls.app.faqs.FaqsActivity
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.pay.PayActivity
import com.telmerio.vls.app.permissions.ActivateGPSActivity
import com.telmerio.vls.app.reclamation.EmailSendActivity
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.app.gartemex.GarteMexActivity
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.app.subscribe.step.error.SubscribeErrorActivity
import com.telmerio.vls.luxembourg.R

fun Context.isLocationServiceEnabled(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // From API 28 a single system switch reports location; older versions need a per-provider
    // check.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
    } else {
        // Location counts as enabled if either GPS or network positioning is on.
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }


}

fun Context.startNavigationActivity(selectedItem: Int = 0, clearTop: Boolean = false, intentExtra : Intent? = null) {
    val intent = Intent(this, NavigationActivity::class.java)
    // Caller extras are copied first, so the selected-item and flag settings below are applied on
    // top of them.
    intentExtra?.let {
        intent.putExtras(it)
    }

    // 0 means no selection and is left out, which the reader's default of 0 matches.
    if (selectedItem != 0) {
        intent.putSelectedNavigationItem(selectedItem)
    }
    if (clearTop) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    startActivity(intent)
}

fun Context.startActivateGpsActivity(){
    val intent = Intent(this, ActivateGPSActivity::class.java)
    startActivity(intent)
}

fun Context.startSignUpActivity(email : String? = null, forResult : Boolean = true){
    val intent = Intent(this, SignUpActivity::class.java)
    intent.putEmail(email)
    // Result requests, source tracking and transitions need an Activity; a plain context only
    // starts the screen.
    if (this is Activity) {
        // Keeps the first screen in a chain as the source, forwarding the current one's source if
        // it has one, or else using itself.
        intent.putSourceClass(this.intent.getSourceClass() ?: this::class.java)
        if (forResult)
            // Request code 10004 identifies sign-up results in onActivityResult.
            this.startActivityForResult(intent, 10004)
        else
            startActivity(intent)

        // Runs straight after the start so that the custom animation replaces the default one.
        this.overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
    } else {
        startActivity(intent)
    }
}

fun Context.startCompleteAccountActivity(forResult : Boolean = true){
    val intent = Intent(this, CompleteAccountActivity::class.java)
    if (this is Activity) {
        intent.putSourceClass(this.intent.getSourceClass() ?: this::class.java)
        if (forResult)
            // Request code 10003 identifies complete-account results.
            this.startActivityForResult(intent, 10003)
        else
            startActivity(intent)

        this.overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
    } else {
        startActivity(intent)
    }
}

fun Context.startDeleteAccountActivity(){
    val intent = Intent(this, DeleteAccountActivity::class.java)
    startActivity(intent)
}

fun Context.startChangeMailActivity(){
    val intent = Intent(this, ChangeMailActivity::class.java)
    if (this is Activity) {
        // Unlike sign-up, records the immediate caller and not any forwarded source.
        intent.putSourceClass(this::class.java)
    }
    startActivity(intent)
}

fun Context.startResetPasswordActivity(email : String? = null, contract : String? = null){
    val intent = Intent(this, ResetPasswordActivity::class.java)
    if (this is Activity) {
        intent.putSourceClass(this::class.java)
    }
    intent.putEmail(email)
    intent.putContract(contract)
    startActivity(intent)
}

fun Context.startEmailSendActivity(data: SendMailData){
    val intent = Intent(this, EmailSendActivity::class.java)
    intent.putMailData(data)
    startActivity(intent)
}

fun Context.startSubscribeErrorActivity(error: Error) {
    val intent = Intent(this, SubscribeErrorActivity::class.java)
    intent.putError(error)
    startActivity(intent)
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View {
    return LayoutInflater.from(this.context).inflate(layoutRes, this, attachToRoot)
}

fun Context.startFaqsActivityForTransaction(transaction: Transaction) {
    val intent = Intent(this, FaqsActivity::class.java)
    intent.putTransaction(transaction)
    startActivity(intent)
}

fun Context.startFaqsActivity(park: Park) {
    val intent = Intent(this, FaqsActivity::class.java)
    intent.putPark(park)
    startActivity(intent)
}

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

        this.overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
    } else {
        startActivity(intent)
    }
}


fun Context.startGarteMexActivity(){
    val intent = Intent(this, GarteMexActivity::class.java)
    startActivity(intent)
}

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



fun Context.startSubscribeActivity(offer: Offer) {
    val intent = Intent(this, SubscribeActivity::class.java)
    intent.putOffer(offer)
    startActivity(intent)
}
