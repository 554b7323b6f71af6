/*
 * Binds the statistics_button_item layout, whose root is a CardView with an icon and three
 * TextViews (title, unit and value). inflate and inflateAndAttach build the tree and pass it to
 * bind. bind looks up the children by id, casts the root and throws a NullPointerException naming
 * the first missing id. The root is exposed twice, as getRoot() and as the public cardView field.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class StatisticsButtonItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * The same object as rootView: bind fills it by casting the root, not by an id lookup, so
     * changes made through either reference reach one view.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView unit;

    @NonNull
    public final TextView value;

    private StatisticsButtonItemBinding(@NonNull CardView rootView,
        @NonNull AppCompatImageView icon, @NonNull CardView cardView, @NonNull TextView title,
        @NonNull TextView unit, @NonNull TextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.cardView = cardView;
        this.title = title;
        this.unit = unit;
        this.value = value;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StatisticsButtonItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the CardView root itself is returned; it is attached only
        // by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.statistics_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsButtonItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon is resolved as AppCompatImageView, so a view with this id of another class
            // throws ClassCastException at this assignment.
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // This cast runs after the icon check, so a layout whose root is not a CardView fails
            // here with ClassCastException only once the icon has been found; a missing icon is
            // reported first.
            CardView cardView = (CardView) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Both the rootView and cardView arguments are the same root cast to CardView.
            return new StatisticsButtonItemBinding((CardView) rootView, icon, cardView, title, unit,
                value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
