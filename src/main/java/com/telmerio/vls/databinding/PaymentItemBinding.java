/*
 * Binds the payment_item layout: a LinearLayout row with three texts for card expiry, card number
 * and payment method, plus a RadioButton. inflate builds the row against an optional parent and
 * passes it to bind. bind resolves the four children in order and either returns a full binding or
 * throws for the first missing one.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView cardExpirationTextView;

    public final TextView cardNumberTextView;

    public final TextView paymentMethodTextView;

    public final RadioButton radioButton;

    private PaymentItemBinding(LinearLayout rootView, TextView cardExpirationTextView,
            TextView cardNumberTextView, TextView paymentMethodTextView, RadioButton radioButton) {
        this.rootView = rootView;
        this.cardExpirationTextView = cardExpirationTextView;
        this.cardNumberTextView = cardNumberTextView;
        this.paymentMethodTextView = paymentMethodTextView;
        this.radioButton = radioButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup toAttach,
            boolean attachToRoot) {
        // Passing the parent with false keeps the root's layout params resolved against it without
        // adding the view. Adding happens only when attachToRoot is true.
        View view = inflater.inflate(R.layout.payment_item, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static PaymentItemBinding bind(View view) {
        int id;
        missingId: {
            // The order of lookups decides which ID appears in the error. If both
            // cardNumberTextView and the radio button are absent, only cardNumberTextView is
            // reported.
            id = R.id.cardExpirationTextView;
            TextView cardExpirationTextView = ViewBindings.findChildViewById(view, id);
            if (cardExpirationTextView != null) {
                id = R.id.cardNumberTextView;
                TextView cardNumberTextView = ViewBindings.findChildViewById(view, id);
                if (cardNumberTextView != null) {
                    id = R.id.paymentMethodTextView;
                    TextView paymentMethodTextView = ViewBindings.findChildViewById(view, id);
                    if (paymentMethodTextView != null) {
                        // The radio button's ID is paymentRadioButton while the field is
                        // radioButton, and the exception names the ID.
                        id = R.id.paymentRadioButton;
                        RadioButton radioButton = ViewBindings.findChildViewById(view, id);
                        if (radioButton != null) {
                            return new PaymentItemBinding((LinearLayout) view, cardExpirationTextView, cardNumberTextView, paymentMethodTextView, radioButton);
                        }
                    }
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PaymentItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so addView is never reached and the row's XML layout params are
        // dropped.
        return inflate(inflater, null, false);
    }
}
