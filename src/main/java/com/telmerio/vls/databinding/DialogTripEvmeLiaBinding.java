/*
 * Wraps the dialog_trip_defect_bike layout, whose root must be a FrameLayout, and exposes no child
 * views. The inflate methods build the view tree and pass it to bind, which only checks the root
 * and keeps it for getRoot.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTripEvmeLiaBinding implements ViewBinding {
    private final FrameLayout root;

    private DialogTripEvmeLiaBinding(FrameLayout root) {
        this.root = root;
    }

    public static DialogTripEvmeLiaBinding inflateAndAttach(LayoutInflater inflater,
                                                               ViewGroup parent,
                                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_trip_defect_bike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTripEvmeLiaBinding bind(View rootView) {
        // No child ids are looked up, so this explicit null test and the FrameLayout cast below
        // are the only checks; the cast throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogTripEvmeLiaBinding((FrameLayout) rootView);
    }

    public static DialogTripEvmeLiaBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
