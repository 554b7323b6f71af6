/*
 * Wraps the station_favorite_item_delete layout, whose LinearLayout root has no child views bound
 * by id. inflate and inflateAndAttach build the tree and pass it to bind, which only checks the
 * root for null and casts it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmerio.vls.luxembourg.R;

public final class StationFavoriteItemDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private StationFavoriteItemDeleteBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StationFavoriteItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StationFavoriteItemDeleteBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but attached only by the explicit addView;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.station_favorite_item_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StationFavoriteItemDeleteBinding bind(@NonNull View rootView) {
        // With no child ids to check, a null root is the only case reported by name; a non-null
        // root of another class fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new StationFavoriteItemDeleteBinding((LinearLayout) rootView);
    }
}
