/*
 * Binds the pay_authorization_step layout: a ScrollView holding an authorization check box, cancel
 * and next buttons, and a warning card with its text. The three-argument inflate builds the tree,
 * optionally adds it to the given parent, and passes it to bind. The one-argument inflate does the
 * same with no parent. bind is the only place the children are resolved, and it either fills all
 * five fields or throws.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayAuthorizationStepBinding implements ViewBinding {
    private final ScrollView rootView;

    public final AppCompatCheckBox authorizeCheckBox;

    public final Button cancelButton;

    public final Button nextButton;

    public final CardView warningCardView;

    public final TextView warningTextView;

    private PayAuthorizationStepBinding(ScrollView rootView, AppCompatCheckBox authorizeCheckBox,
            Button cancelButton, Button nextButton, CardView warningCardView, TextView warningTextView) {
        this.rootView = rootView;
        this.authorizeCheckBox = authorizeCheckBox;
        this.cancelButton = cancelButton;
        this.nextButton = nextButton;
        this.warningCardView = warningCardView;
        this.warningTextView = warningTextView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PayAuthorizationStepBinding inflate(LayoutInflater inflater,
            ViewGroup toAttach, boolean attachToRoot) {
        // The parent is used for layout params only. attachToRoot decides separately whether the
        // view is added, so bind always receives the layout root.
        View view = inflater.inflate(R.layout.pay_authorization_step, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static PayAuthorizationStepBinding bind(View view) {
        int id;
        // The block is left either by return, once all five views are found, or by falling out
        // after the first null, with id naming that view. For example, a layout without
        // nextPaymentStep2Button throws with that resource name, and warningCardView is never
        // checked.
        missingId: {
            id = R.id.authorizeCheckBox;
            AppCompatCheckBox authorizeCheckBox = ViewBindings.findChildViewById(view, id);
            if (authorizeCheckBox != null) {
                // The button IDs carry payment step 2 names. cancelPaymentStep2Button is also the
                // ID the flexcheckout step binding uses for its cancel button.
                id = R.id.cancelPaymentStep2Button;
                Button cancelButton = ViewBindings.findChildViewById(view, id);
                if (cancelButton != null) {
                    id = R.id.nextPaymentStep2Button;
                    Button nextButton = ViewBindings.findChildViewById(view, id);
                    if (nextButton != null) {
                        id = R.id.warningCardView;
                        CardView warningCardView = ViewBindings.findChildViewById(view, id);
                        if (warningCardView != null) {
                            id = R.id.warningTextView;
                            TextView warningTextView = ViewBindings.findChildViewById(view, id);
                            if (warningTextView != null) {
                                return new PayAuthorizationStepBinding((ScrollView) view, authorizeCheckBox, cancelButton, nextButton, warningCardView, warningTextView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PayAuthorizationStepBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater drops the root's XML layout params, so the caller
        // supplies them when adding getRoot() somewhere.
        return inflate(inflater, null, false);
    }
}
