/*
 * Wraps a layout whose root view is itself the password icon button. bind casts the given view to
 * AppCompatImageButton and stores that one instance in both the private root field and the public
 * button field. inflate and inflateWithParent first inflate design_text_input_password_icon and
 * then hand the new view to bind.
 */
package com.telmerio.cyclocity.vls.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.LayoutRes;

public final class DesignTextInputPasswordIconBinding implements ViewBinding {
    /**
     * The root view
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton root;

    /**
     * The password icon button, which is also the root view
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton button;

    /**
     * Both arguments are the same button instance in every call that bind makes, so getRoot() and
     * button refer to one view.
     */
    private DesignTextInputPasswordIconBinding(
            @NonNull androidx.appcompat.widget.AppCompatImageButton root,
            @NonNull androidx.appcompat.widget.AppCompatImageButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @NonNull
    @Override
    public androidx.appcompat.widget.AppCompatImageButton getRoot() {
        return this.root;
    }

    @NonNull
    public static DesignTextInputPasswordIconBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent fixed at false lets the parent's layout parameters shape
        // the new view without adding it to the parent yet.
        View root = inflater.inflate(com.telmerio.vls.luxembourg.R.layout.design_text_input_password_icon, parent, false);

        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DesignTextInputPasswordIconBinding bind(@NonNull View rootView) {
        // Checked by hand because the @NonNull annotation alone does not stop a null view from
        // arriving at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is any view other than an
        // AppCompatImageButton.
        androidx.appcompat.widget.AppCompatImageButton rootView1 = (androidx.appcompat.widget.AppCompatImageButton) rootView;
        return new DesignTextInputPasswordIconBinding(rootView1, rootView1);
    }

    @NonNull
    public static DesignTextInputPasswordIconBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflateWithParent(inflater, null, false);
    }
}
