/*
 * Binds the pay_flexcheckout_step layout: a ScrollView root with a card holding buttons, a cancel
 * button and a WebView. inflate creates the tree and hands it to bind. bind resolves the three
 * children in order and throws for the first one absent, so a returned binding always has all
 * three set.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayFlexcheckoutStepBinding implements ViewBinding {
    private final ScrollView rootView;

    public final CardView buttonsContainer;

    public final Button cancelButton;

    public final WebView webView;

    private PayFlexcheckoutStepBinding(ScrollView rootView, CardView buttonsContainer,
            Button cancelButton, WebView webView) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.cancelButton = cancelButton;
        this.webView = webView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PayFlexcheckoutStepBinding inflate(LayoutInflater inflater,
            ViewGroup toAttach, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.pay_flexcheckout_step, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static PayFlexcheckoutStepBinding bind(View view) {
        int id;
        missingId: {
            // The card is found by the ID buttonsContainerView, though the field is
            // buttonsContainer. The exception uses the resource name, so it reports
            // buttonsContainerView.
            id = R.id.buttonsContainerView;
            CardView buttonsContainer = ViewBindings.findChildViewById(view, id);
            if (buttonsContainer != null) {
                id = R.id.cancelPaymentStep2Button;
                Button cancelButton = ViewBindings.findChildViewById(view, id);
                if (cancelButton != null) {
                    id = R.id.webView;
                    WebView webView = ViewBindings.findChildViewById(view, id);
                    if (webView != null) {
                        // The WebView is only referenced here. Nothing in this binding loads
                        // content into it or configures it.
                        return new PayFlexcheckoutStepBinding((ScrollView) view, buttonsContainer, cancelButton, webView);
                    }
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PayFlexcheckoutStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
