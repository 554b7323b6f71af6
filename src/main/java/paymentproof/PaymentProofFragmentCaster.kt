/*
 * Casts a Fragment to SelfCarePaymentProofFragment, throwing ClassCastException for any other
 * fragment type.
 */
package paymentproof

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment

object PaymentProofFragmentCaster {

    fun asPaymentProofFragment(fragment: Fragment) = fragment as SelfCarePaymentProofFragment
}
