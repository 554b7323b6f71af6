/*
 * Holds typed references to the views of the station_events_details layout: a LinearLayout root
 * and two TextViews found by id. Callers can let inflate or inflateAndAttach build the tree, and
 * both end in bind, or they can pass an already inflated tree straight to bind. bind checks each
 * required id in turn and throws a NullPointerException naming the first one missing, so an
 * instance it returns never holds a null field.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class GarteMexDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so every instance comes from bind after both children have been found.
     */
    private GarteMexDetailsBinding(@NonNull LinearLayout rootView,
        @NonNull TextView descriptionTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GarteMexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is returned
        // detached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static GarteMexDetailsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be resolved; attaching is done
        // by hand below, so bind gets the same root either way. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.station_events_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GarteMexDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the id that failed. For example,
        // if only titleTextView is absent, the block exits at the second check and the message
        // names titleTextView.
        missingId: {
            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new GarteMexDetailsBinding((LinearLayout) rootView, descriptionTextView, titleTextView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
