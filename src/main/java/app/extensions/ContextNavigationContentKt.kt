/*
 * Starts the mail-sending screen and the FAQ screen from any Context. Each intent carries one
 * model object as an extra.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.app.faqs.FaqsActivity
import com.telmerio.vls.app.reclamation.EmailSendActivity

// Starts mail and FAQ screens (moved out of ContextNavigationKt.kt, so each part's screens build on their own).

fun Context.startEmailSendActivity(data: SendMailData){
    // The mail data travels as an extra on the intent.
    val intent = Intent(this, EmailSendActivity::class.java)
    intent.putMailData(data)
    startActivity(intent)
}

/**
 * Both FAQ starters open the same screen and differ only in the extra: a transaction here, a park
 * below.
 */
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
