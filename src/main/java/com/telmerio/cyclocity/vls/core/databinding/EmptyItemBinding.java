/*
 * Binds the empty_item layout, a LinearLayout root holding one TextView for empty-list text.
 * inflate and inflateWithParent inflate the layout and pass it to bind. bind requires the
 * empty_text child and throws NullPointerException with that ID's resource name if it is absent.
 */
package com.telmerio.cyclocity.vls.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class EmptyItemBinding implements ViewBinding {
    /**
     * The root view
     */
    @NonNull
    private final android.widget.LinearLayout root;

    /**
     * The text of the empty item
     */
    @NonNull
    public final android.widget.TextView emptyText;

    private EmptyItemBinding(
            @NonNull android.widget.LinearLayout root,
            @NonNull android.widget.TextView emptyText
    ) {
        this.root = root;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EmptyItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the parent's layout parameters apply. Attachment happens
        // only in the next step, when asked.
        View root = inflater.inflate(com.telmerio.vls.luxembourg.R.layout.empty_item, parent, false);

        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static EmptyItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the single required child. With only one lookup, any failure always reports
            // empty_text.
            id = com.telmerio.vls.luxembourg.R.id.empty_text;
            android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new EmptyItemBinding((android.widget.LinearLayout) rootView, emptyText);
        }

        // getResourceName turns the numeric ID into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
