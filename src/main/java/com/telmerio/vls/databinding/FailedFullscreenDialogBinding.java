/*
 * Exposes the message text and validate button of the failed_fullscreen_dialog layout, whose root
 * must be a LinearLayout. Both inflate paths pass the new tree to bind. bind looks up the text
 * view first and the button second, and builds the holder only when both exist. getRoot returns
 * the root that bind received.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FailedFullscreenDialogBinding implements ViewBinding {
    public final TextView messageTextView;

    public final Button validateButton;

    private final LinearLayout root;

    private FailedFullscreenDialogBinding(LinearLayout root, TextView messageTextView,
                                          Button validateButton) {
        this.root = root;
        this.messageTextView = messageTextView;
        this.validateButton = validateButton;
    }

    public static FailedFullscreenDialogBinding inflateAndAttach(LayoutInflater inflater,
                                                                 ViewGroup parent,
                                                                 boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from parent without adding
        // it, which happens below only when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.failed_fullscreen_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FailedFullscreenDialogBinding bind(View rootView) {
        int id;
        // If messageTextView is missing, the block is left at once and validateButton is never
        // searched, so the error names only the first absent view in this order.
        missingId: {
            id = R.id.messageTextView;
            TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.validateButton;
            Button validateButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            return new FailedFullscreenDialogBinding((LinearLayout) rootView, messageTextView, validateButton);
        }
        // getResourceName turns the integer id into its full package:id/name text for the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FailedFullscreenDialogBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
