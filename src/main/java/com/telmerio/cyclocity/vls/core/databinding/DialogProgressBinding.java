/*
 * Connects the dialog_progress layout to typed references for a container, title, message, icon,
 * percentage text and a MaterialProgressBar. bind finds the six child views in a fixed order and
 * builds the binding only if each one exists. Otherwise it throws NullPointerException naming the
 * first ID that could not be found. The inflate methods inflate the layout and always go through
 * bind.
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

public final class DialogProgressBinding implements ViewBinding {
    /**
     * The root view
     */
    @NonNull
    private final android.widget.LinearLayout root;

    /**
     * Inner LinearLayout found under the progress_container ID. It is a different view from the
     * private root.
     */
    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * The title of the dialog
     */
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The message text
     */
    @NonNull
    public final android.widget.TextView messageText;

    /**
     * The icon displayed
     */
    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * Text view looked up under the title_text ID, not a progress-prefixed ID.
     */
    @NonNull
    public final android.widget.TextView percentText;

    /**
     * The progress bar
     */
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    private DialogProgressBinding(
            @NonNull android.widget.LinearLayout root,
            @NonNull android.widget.LinearLayout container,
            @NonNull android.widget.TextView titleText,
            @NonNull android.widget.TextView messageText,
            @NonNull android.widget.ImageView iconView,
            @NonNull android.widget.TextView percentText,
            @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar
    ) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconView = iconView;
        this.percentText = percentText;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogProgressBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(com.telmerio.vls.luxembourg.R.layout.dialog_progress, parent, false);

        // Adding the view to the parent requires a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that when a lookup fails the error can name that exact
        // view.
        int id;
        missingId:
        {
            id = com.telmerio.vls.luxembourg.R.id.progress_container;
            android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.progress_title;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.progress_message;
            android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.progress_icon;
            android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The title_text ID is looked up in this layout's own tree, so it matches only views
            // under this root.
            id = com.telmerio.vls.luxembourg.R.id.title_text;
            android.widget.TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.progress_bar;
            // The progress_bar ID is also used by LoadingBarBinding and InputTextBinding, so each
            // binding must search its own root to get the right view.
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed.
            return new DialogProgressBinding((android.widget.LinearLayout) rootView, container, titleText, messageText, iconView, percentText, progressBar);
        }

        // Reached only by a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
