/*
 * Gives typed access to seventeen child views of the station_favorite_item layout, whose root is a
 * RelativeLayout: six LinearLayouts, eight TextViews and three ImageViews. inflate and
 * inflateAndAttach build the view tree and pass it to bind, and a tree inflated elsewhere can also
 * go straight to bind. bind looks up every child by id in a fixed order, stops at the first one
 * absent and throws a NullPointerException naming it. Only after all seventeen have been found
 * does it call the private constructor, so every public field of a returned binding is non-null.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class StationFavoriteItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as RelativeLayout because bind casts the inflated root to that
     * class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each LinearLayout container is bound as its own field beside the TextViews that share its
     * name prefix, so a caller can change a whole container or a single text. Which view sits
     * inside which is decided by the layout resource, not by this class.
     */
    @NonNull
    public final LinearLayout bikesElectricalsLayout;

    @NonNull
    public final LinearLayout bikesElectricalsRemovableBatteryLayout;

    @NonNull
    public final TextView bikesElectricalsRemovableBatteryTextView;

    @NonNull
    public final TextView bikesElectricalsTextView;

    @NonNull
    public final LinearLayout bikesLayout;

    @NonNull
    public final TextView bikesTextView;

    @NonNull
    public final ImageView bonusImageView;

    @NonNull
    public final ImageView cbImageView;

    @NonNull
    public final LinearLayout placesLayout;

    @NonNull
    public final LinearLayout placesOverflowLayout;

    @NonNull
    public final TextView placesOverflowTextView;

    @NonNull
    public final TextView placesTextView;

    @NonNull
    public final TextView stationAddressTextView;

    @NonNull
    public final TextView stationNameTextView;

    @NonNull
    public final TextView stationNumberTextView;

    @NonNull
    public final ImageView stationStateImageView;

    @NonNull
    public final LinearLayout stationTitleLayout;

    /**
     * The arguments come in the same order as bind finds them. Many parameters share the TextView
     * or LinearLayout type, so reordering the arguments would compile and silently swap views.
     */
    private StationFavoriteItemBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout bikesElectricalsLayout,
        @NonNull LinearLayout bikesElectricalsRemovableBatteryLayout,
        @NonNull TextView bikesElectricalsRemovableBatteryTextView,
        @NonNull TextView bikesElectricalsTextView, @NonNull LinearLayout bikesLayout,
        @NonNull TextView bikesTextView, @NonNull ImageView bonusImageView,
        @NonNull ImageView cbImageView, @NonNull LinearLayout placesLayout,
        @NonNull LinearLayout placesOverflowLayout, @NonNull TextView placesOverflowTextView,
        @NonNull TextView placesTextView, @NonNull TextView stationAddressTextView,
        @NonNull TextView stationNameTextView, @NonNull TextView stationNumberTextView,
        @NonNull ImageView stationStateImageView, @NonNull LinearLayout stationTitleLayout) {
        this.rootView = rootView;
        this.bikesElectricalsLayout = bikesElectricalsLayout;
        this.bikesElectricalsRemovableBatteryLayout = bikesElectricalsRemovableBatteryLayout;
        this.bikesElectricalsRemovableBatteryTextView = bikesElectricalsRemovableBatteryTextView;
        this.bikesElectricalsTextView = bikesElectricalsTextView;
        this.bikesLayout = bikesLayout;
        this.bikesTextView = bikesTextView;
        this.bonusImageView = bonusImageView;
        this.cbImageView = cbImageView;
        this.placesLayout = placesLayout;
        this.placesOverflowLayout = placesOverflowLayout;
        this.placesOverflowTextView = placesOverflowTextView;
        this.placesTextView = placesTextView;
        this.stationAddressTextView = stationAddressTextView;
        this.stationNameTextView = stationNameTextView;
        this.stationNumberTextView = stationNumberTextView;
        this.stationStateImageView = stationStateImageView;
        this.stationTitleLayout = stationTitleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the root no parent layout params and leaves it detached; the caller adds getRoot()
        // to a hierarchy when needed.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StationFavoriteItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with attach false lets the root's layout params be built
        // for that parent, yet still returns the item root itself for bind. The manual addView
        // then attaches it only on request. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.station_favorite_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StationFavoriteItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the view that failed, and the code after the block reports it.
        missingId: {
            // Lookups run in alphabetical order of field name, so when several ids are missing the
            // first in that order is the one reported. For example, with both placesTextView and
            // cbImageView absent, the cbImageView check runs earlier and the exception names
            // cbImageView.
            id = R.id.bikesElectricalsLayout;
            LinearLayout bikesElectricalsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bikesElectricalsLayout == null) {
                break missingId;
            }

            id = R.id.bikesElectricalsRemovableBatteryLayout;
            LinearLayout bikesElectricalsRemovableBatteryLayout = ViewBindings.findChildViewById(rootView, id);
            if (bikesElectricalsRemovableBatteryLayout == null) {
                break missingId;
            }

            id = R.id.bikesElectricalsRemovableBatteryTextView;
            // findChildViewById is generic, so the assignment casts its result to TextView; a view
            // that has this id but is of another class throws ClassCastException here instead of
            // giving null.
            TextView bikesElectricalsRemovableBatteryTextView = ViewBindings.findChildViewById(rootView, id);
            if (bikesElectricalsRemovableBatteryTextView == null) {
                break missingId;
            }

            id = R.id.bikesElectricalsTextView;
            TextView bikesElectricalsTextView = ViewBindings.findChildViewById(rootView, id);
            if (bikesElectricalsTextView == null) {
                break missingId;
            }

            id = R.id.bikesLayout;
            LinearLayout bikesLayout = ViewBindings.findChildViewById(rootView, id);
            if (bikesLayout == null) {
                break missingId;
            }

            id = R.id.bikesTextView;
            TextView bikesTextView = ViewBindings.findChildViewById(rootView, id);
            if (bikesTextView == null) {
                break missingId;
            }

            id = R.id.bonusImageView;
            // The three ImageView lookups, this one, cbImageView and stationStateImageView, are as
            // strict as the others; a layout that leaves any of them out makes bind throw.
            ImageView bonusImageView = ViewBindings.findChildViewById(rootView, id);
            if (bonusImageView == null) {
                break missingId;
            }

            id = R.id.cbImageView;
            ImageView cbImageView = ViewBindings.findChildViewById(rootView, id);
            if (cbImageView == null) {
                break missingId;
            }

            id = R.id.placesLayout;
            LinearLayout placesLayout = ViewBindings.findChildViewById(rootView, id);
            if (placesLayout == null) {
                break missingId;
            }

            id = R.id.placesOverflowLayout;
            LinearLayout placesOverflowLayout = ViewBindings.findChildViewById(rootView, id);
            if (placesOverflowLayout == null) {
                break missingId;
            }

            id = R.id.placesOverflowTextView;
            TextView placesOverflowTextView = ViewBindings.findChildViewById(rootView, id);
            if (placesOverflowTextView == null) {
                break missingId;
            }

            id = R.id.placesTextView;
            TextView placesTextView = ViewBindings.findChildViewById(rootView, id);
            if (placesTextView == null) {
                break missingId;
            }

            id = R.id.stationAddressTextView;
            TextView stationAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (stationAddressTextView == null) {
                break missingId;
            }

            id = R.id.stationNameTextView;
            TextView stationNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (stationNameTextView == null) {
                break missingId;
            }

            id = R.id.stationNumberTextView;
            TextView stationNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (stationNumberTextView == null) {
                break missingId;
            }

            id = R.id.stationStateImageView;
            ImageView stationStateImageView = ViewBindings.findChildViewById(rootView, id);
            if (stationStateImageView == null) {
                break missingId;
            }

            id = R.id.stationTitleLayout;
            LinearLayout stationTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (stationTitleLayout == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the cast of the root throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new StationFavoriteItemBinding((RelativeLayout) rootView, bikesElectricalsLayout,
                bikesElectricalsRemovableBatteryLayout, bikesElectricalsRemovableBatteryTextView,
                bikesElectricalsTextView, bikesLayout, bikesTextView, bonusImageView, cbImageView,
                placesLayout, placesOverflowLayout, placesOverflowTextView, placesTextView,
                stationAddressTextView, stationNameTextView, stationNumberTextView,
                stationStateImageView, stationTitleLayout);
        }
        // getResourceName returns the failing id's full package:type/entry name, so the message
        // shows which entry the inflated tree lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
