/*
 * Exposes the switch, image and checked text of the filter_item layout, whose root must be a
 * LinearLayout. Both inflate paths build the tree and pass it to bind. bind looks up the three
 * children in the order switch, image, text, and constructs the holder only when all are found.
 * Otherwise it throws naming the first missing id. getRoot returns the root that bind received.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterItemBinding implements ViewBinding {
    public final SwitchCompat enableSwitch;

    public final ImageView imageView;

    public final CheckedTextView nameTextView;

    private final LinearLayout root;

    private FilterItemBinding(LinearLayout root, SwitchCompat enableSwitch, ImageView imageView,
                              CheckedTextView nameTextView) {
        this.root = root;
        this.enableSwitch = enableSwitch;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
    }

    public static FilterItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater gets parent only for layout params; the view joins parent below, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.enableSwitch;
            // A view with this id that is not a SwitchCompat fails the cast with
            // ClassCastException rather than taking the missing-view path.
            SwitchCompat enableSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            // The name view must be a CheckedTextView; a plain TextView under nameTextView would
            // fail this cast even though the lookup found it.
            CheckedTextView nameTextView = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // All three children were found, so only the LinearLayout cast of the root can still
            // fail here.
            return new FilterItemBinding((LinearLayout) rootView, enableSwitch, imageView, nameTextView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FilterItemBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
