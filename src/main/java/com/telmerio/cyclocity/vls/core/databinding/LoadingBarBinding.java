/*
 * Binds the loading_bar layout inside an existing parent rather than giving it its own root.
 * inflateInto inflates the layout straight into the parent, then bind finds the loading_message
 * text and the progress bar under that parent. The parent itself becomes the binding's root, which
 * is why root has the general View type. A missing child makes bind throw NullPointerException
 * with the ID's resource name.
 */
package com.telmerio.cyclocity.vls.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class LoadingBarBinding implements ViewBinding {
    /**
     * The root view
     */
    @NonNull
    private final View root;

    /**
     * The text displayed
     */
    @NonNull
    public final android.widget.TextView messageText;

    /**
     * The progress bar
     */
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    private LoadingBarBinding(
            @NonNull View root,
            @NonNull android.widget.TextView messageText,
            @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar
    ) {
        this.root = root;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return this.root;
    }

    /**
     * Unlike the other bindings here, this one offers no inflate method that returns a detached
     * view. The layout always goes into the given parent.
     */
    @NonNull
    public static LoadingBarBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // Explicit check, because the @NonNull annotation does not stop a null parent at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated
        // views to parent.
        inflater.inflate(com.telmerio.vls.luxembourg.R.layout.loading_bar, parent);

        // Binds against the parent, not the inflated view, so lookups search everything under
        // parent. If parent already holds another view with the same ID, that view may be found
        // instead.
        return bind(parent);
    }

    @NonNull
    public static LoadingBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.telmerio.vls.luxembourg.R.id.loading_message;
            android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.progress_bar;
            // The progress_bar ID also appears in other layouts, so the result depends on which
            // views sit under rootView.
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // No cast is applied, so any view type is accepted as the root.
            return new LoadingBarBinding(rootView, messageText, progressBar);
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
