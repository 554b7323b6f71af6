/*
 * Binds the station_event_item layout, a LinearLayout root with a title and a description
 * TextView, to typed fields. The inflate methods create the view tree and hand it to bind. bind
 * can also take a tree inflated elsewhere. bind resolves both children by id in a fixed order and
 * fails fast with a NullPointerException naming the first id it cannot find, so a returned binding
 * has every field set.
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

public final class StationEventItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Only bind calls this, and it does so after both lookups have succeeded. The two TextView
     * parameters share a type, so passing them in the wrong order would compile but swap the
     * views.
     */
    private StationEventItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTextView,
        @NonNull TextView titleTextView) {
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
    public static StationEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflateAndAttach with no parent and no attaching; the caller must add
        // getRoot() to a hierarchy itself.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StationEventItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs; the optional addView then attaches it. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.station_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StationEventItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the shared error path
        // below, carrying the failing id in id; the description is checked first, so it is the one
        // reported when both views are missing.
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

            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new StationEventItemBinding((LinearLayout) rootView, descriptionTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
