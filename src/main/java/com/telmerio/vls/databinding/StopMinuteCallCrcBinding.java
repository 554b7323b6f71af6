/*
 * Binds the stop_minute_call_crc layout, a LinearLayout root with a Button (contactUsButton) and a
 * description TextView. inflate and inflateAndAttach build the tree and pass it to bind. bind
 * checks both ids, button first, and throws a NullPointerException naming the first one missing,
 * so a returned binding has both fields non-null.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class StopMinuteCallCrcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button contactUsButton;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Private; reached only from bind once both children are found.
     */
    private StopMinuteCallCrcBinding(@NonNull LinearLayout rootView,
        @NonNull Button contactUsButton, @NonNull TextView descriptionTextView) {
        this.rootView = rootView;
        this.contactUsButton = contactUsButton;
        this.descriptionTextView = descriptionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopMinuteCallCrcBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root without parent layout params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StopMinuteCallCrcBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params; attaching happens through the explicit
        // addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.stop_minute_call_crc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopMinuteCallCrcBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The result is cast to Button on assignment, so a view with this id of another class
            // throws ClassCastException rather than returning null.
            id = R.id.contactUsButton;
            Button contactUsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactUsButton == null) {
                break missingId;
            }

            // Checked after the button, so it is reported only when the button was found.
            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new StopMinuteCallCrcBinding((LinearLayout) rootView, contactUsButton,
                descriptionTextView);
        }
        // The message carries the failing id's full resource name, package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
