/*
 * Exposes the single textView child of the empty_item layout, whose root must be a LinearLayout.
 * The three-argument inflate builds the tree and passes it to bind, and the one-argument inflate
 * calls it with no parent; bind finds the child by id or throws naming it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyItemBinding implements ViewBinding {
    public final TextView textView;

    private final LinearLayout root;

    private EmptyItemBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * Here the attaching variant is named inflate; with attachToParent true, parent must be
     * non-null because addView is called on it.
     */
    public static EmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast only after textView is found, so a missing child is reported before
            // a wrong root type.
            return new EmptyItemBinding((LinearLayout) rootView, textView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EmptyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
