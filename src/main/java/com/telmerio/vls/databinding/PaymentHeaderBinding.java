/*
 * Binds an already-inflated tree that contains a payment header: an amount text, a beneficent
 * text, an order text and a card. Unlike the other bindings here, it has no inflate method. It
 * keeps the given view as root without a cast, so it accepts a root of any View type. bind is the
 * only way to create an instance.
 */
package com.telmerio.vls.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentHeaderBinding implements ViewBinding {
    private final View rootView;

    public final TextView amountTextView;

    public final TextView beneficentTextView;

    public final CardView headerCard;

    public final TextView orderTextView;

    /**
     * The constructor takes orderTextView before headerCard, unlike the field order, and bind
     * passes them in this parameter order.
     */
    private PaymentHeaderBinding(View rootView, TextView amountTextView, TextView beneficentTextView,
            TextView orderTextView, CardView headerCard) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.beneficentTextView = beneficentTextView;
        this.orderTextView = orderTextView;
        this.headerCard = headerCard;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PaymentHeaderBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.amountTextView;
            TextView amountTextView = ViewBindings.findChildViewById(view, id);
            if (amountTextView != null) {
                id = R.id.beneficentTextView;
                TextView beneficentTextView = ViewBindings.findChildViewById(view, id);
                if (beneficentTextView != null) {
                    id = R.id.orderTextView;
                    TextView orderTextView = ViewBindings.findChildViewById(view, id);
                    if (orderTextView != null) {
                        // The card is resolved as a child with ID paymentHeader. The view passed
                        // to bind must therefore contain that card, not be the card itself.
                        id = R.id.paymentHeader;
                        CardView headerCard = ViewBindings.findChildViewById(view, id);
                        if (headerCard != null) {
                            return new PaymentHeaderBinding(view, amountTextView, beneficentTextView, orderTextView, headerCard);
                        }
                    }
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
