/*
 * Declares one method that takes the self-care payment proof fragment and fills its injected
 * members.
 */
package paymentproof;

import com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment;

/**
 * The component implements this to fill the fragment's injected members.
 */
public interface PaymentProofComponent {

    void injectFragment(SelfCarePaymentProofFragment fragment);
}
