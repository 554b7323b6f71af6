/*
 * Binds the station_free_bike_swipe layout, a LinearLayout root holding one TextView with id
 * swipeTextView. inflate and inflateAndAttach create the tree and hand it to bind, while bind
 * alone can wrap a tree inflated elsewhere. bind throws a NullPointerException naming the id when
 * the TextView is not found.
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

public final class StationFreeBikeSwipeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView swipeTextView;

    /**
     * Reached only through bind, which has already found swipeTextView.
     */
    private StationFreeBikeSwipeBinding(@NonNull LinearLayout rootView,
        @NonNull TextView swipeTextView) {
        this.rootView = rootView;
        this.swipeTextView = swipeTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StationFreeBikeSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StationFreeBikeSwipeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params; attaching happens through the
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.station_free_bike_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StationFreeBikeSwipeBinding bind(@NonNull View rootView) {
        int id;
        // Though there is a single lookup, the same labeled-block pattern is used: a missing
        // swipeTextView breaks out with id still set and leads to the shared error message.
        missingId: {
            id = R.id.swipeTextView;
            TextView swipeTextView = ViewBindings.findChildViewById(rootView, id);
            if (swipeTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's root is not a LinearLayout.
            return new StationFreeBikeSwipeBinding((LinearLayout) rootView, swipeTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
