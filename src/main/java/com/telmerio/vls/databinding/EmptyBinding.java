/*
 * Holds the root of the empty layout as a plain View, so any root type is accepted: bind neither
 * casts it nor looks up children. getRoot returns that same view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    private final View root;

    private EmptyBinding(View root) {
        this.root = root;
    }

    public static EmptyBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyBinding bind(View rootView) {
        // Because no children are looked up, this null test is the only check bind makes on its
        // input.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyBinding(rootView);
    }

    public static EmptyBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
