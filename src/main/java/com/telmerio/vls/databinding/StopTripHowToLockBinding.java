/*
 * Binds the stop_trip_how_to_lock layout, a LinearLayout root with one descriptionTextView.
 * inflate and inflateAndAttach create the tree and send it to bind. bind finds the TextView by id
 * or throws a NullPointerException that names the id.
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

public final class StopTripHowToLockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Private; only bind creates instances, after the lookup has succeeded.
     */
    private StopTripHowToLockBinding(@NonNull LinearLayout rootView,
        @NonNull TextView descriptionTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopTripHowToLockBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, with no parent layout params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StopTripHowToLockBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout's own root comes back for bind; addView then
        // attaches it on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.stop_trip_how_to_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopTripHowToLockBinding bind(@NonNull View rootView) {
        int id;
        // A missing descriptionTextView breaks out with id set, and the code after the block turns
        // that id into the error message.
        missingId: {
            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new StopTripHowToLockBinding((LinearLayout) rootView, descriptionTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
