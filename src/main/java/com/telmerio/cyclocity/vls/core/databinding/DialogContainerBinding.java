/*
 * Connects the dialog_container layout to typed references for its icon, content frame, button
 * grid, checkbox, scroll body, title, message and its positive and negative buttons. inflate and
 * inflateWithParent inflate the layout and pass the root to bind. bind looks up each child by
 * resource ID in a fixed order and builds the binding only if every one is found. If a lookup
 * fails, the resource name of that ID goes into a NullPointerException, so the first missing view
 * in lookup order is the one reported. The binding holds only references to views and keeps no
 * other state.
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

public final class DialogContainerBinding implements ViewBinding {
    /**
     * The root view
     */
    @NonNull
    private final android.widget.LinearLayout root;

    /**
     * The dialog icon
     */
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * The content frame
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    /**
     * The group of buttons
     */
    @NonNull
    public final androidx.gridlayout.widget.GridLayout gridLayout;

    /**
     * The checkbox
     */
    @NonNull
    public final android.widget.CheckBox checkBox;

    /**
     * The body layout
     */
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * The title view
     */
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The positive button of the dialog
     */
    @NonNull
    public final android.widget.Button positiveButton;

    /**
     * The negative button of the dialog
     */
    @NonNull
    public final android.widget.Button negativeButton;

    /**
     * The message view
     */
    @NonNull
    public final android.widget.TextView messageView;

    private DialogContainerBinding(
            @NonNull android.widget.LinearLayout root,
            @NonNull android.widget.ImageView imageView,
            @NonNull android.widget.FrameLayout frameLayout,
            @NonNull androidx.gridlayout.widget.GridLayout gridLayout,
            @NonNull android.widget.CheckBox checkBox,
            @NonNull android.widget.ScrollView scrollView,
            @NonNull android.widget.TextView titleView,
            @NonNull android.widget.Button positiveButton,
            @NonNull android.widget.Button negativeButton,
            @NonNull android.widget.TextView messageView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.gridLayout = gridLayout;
        this.checkBox = checkBox;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageView = messageView;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates dialog_container without attaching it, adds it to the parent only when asked, and
     * then binds it.
     */
    @NonNull
    public static DialogContainerBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(com.telmerio.vls.luxembourg.R.layout.dialog_container, parent, false);

        // A null parent together with attachToParent set to true throws NullPointerException here.
        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DialogContainerBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so after a break out of the labeled block
        // it names the view that was not found.
        int id;
        // Each failed lookup breaks out of this block and skips the remaining lookups and the
        // constructor call. For example, if dialog_checkbox is missing, the lookups for
        // dialog_scroll through message_text never run, and the error names dialog_checkbox.
        missingId:
        {
            id = com.telmerio.vls.luxembourg.R.id.dialog_icon;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // no view has that ID.
            android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.dialog_content;
            android.widget.FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.dialog_buttons;
            androidx.gridlayout.widget.GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.dialog_checkbox;
            android.widget.CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.dialog_scroll;
            android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.title_text;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.positive_button;
            android.widget.Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.negative_button;
            android.widget.Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.message_text;
            android.widget.TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The root cast comes only after all nine children are found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new DialogContainerBinding((android.widget.LinearLayout) rootView, imageView, frameLayout, gridLayout, checkBox, scrollView, titleView, positiveButton, negativeButton, messageView);
        }

        // getResourceName gives the full package:type/entry name of the ID, which makes the error
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root view is returned unattached and
        // without parent layout parameters.
        return inflateWithParent(inflater, null, false);
    }
}
