/*
 * Connects the input_text layout to typed references for its frame, icon, label, edit text, input
 * container, TextInputLayout, error text, progress bar, spinner and footer. Callers inflate
 * through inflate or inflateWithParent, and both lead to bind. bind resolves all ten children in a
 * fixed order and stops at the first one that is missing. It then throws NullPointerException
 * carrying that ID's resource name. The binding creates no views itself and only holds the ones
 * the inflater produced.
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

public final class InputTextBinding implements ViewBinding {
    /**
     * The root view
     */
    @NonNull
    private final android.widget.LinearLayout root;

    /**
     * Found under the input_frame ID.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Project widget found under the input_edit_text ID. bind requires it to be exactly this type,
     * not just any EditText.
     */
    @NonNull
    public final com.telmerio.cyclocity.vls.core.widget.PinEnabledTextInputEditText inputEditText;

    @NonNull
    public final android.widget.LinearLayout inputContainer;

    /**
     * Material Components TextInputLayout found under the input_layout ID.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    @NonNull
    public final android.widget.TextView errorText;

    /**
     * Found under the shared progress_bar ID, which other bindings in this package also look up in
     * their own layouts.
     */
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    /**
     * Found under the spinner ID, in lookup position nine of ten.
     */
    @NonNull
    public final android.widget.Spinner spinner;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    /**
     * The argument order matches the lookup order in bind, and every argument must be non-null.
     */
    private InputTextBinding(
            @NonNull android.widget.LinearLayout root,
            @NonNull android.widget.FrameLayout frameLayout,
            @NonNull android.widget.ImageView iconView,
            @NonNull android.widget.TextView labelText,
            @NonNull com.telmerio.cyclocity.vls.core.widget.PinEnabledTextInputEditText inputEditText,
            @NonNull android.widget.LinearLayout inputContainer,
            @NonNull com.google.android.material.textfield.TextInputLayout inputLayout,
            @NonNull android.widget.TextView errorText,
            @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
            @NonNull android.widget.Spinner spinner,
            @NonNull android.widget.LinearLayout footerLayout
    ) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.labelText = labelText;
        this.inputEditText = inputEditText;
        this.inputContainer = inputContainer;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static InputTextBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates input_text with the parent supplying layout parameters only. Attachment is left
        // to the next line.
        View root = inflater.inflate(com.telmerio.vls.luxembourg.R.layout.input_text, parent, false);

        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static InputTextBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. A break leaves it set to the first ID whose view was not
        // found.
        int id;
        missingId:
        {
            id = com.telmerio.vls.luxembourg.R.id.input_frame;
            android.widget.FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.input_icon;
            android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.input_label;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.input_edit_text;
            // The lookup result is assigned without a check to the project widget type, so a view
            // of another class under this ID would fail with a cast error rather than a null.
            com.telmerio.cyclocity.vls.core.widget.PinEnabledTextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.input_container;
            android.widget.LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.input_layout;
            com.google.android.material.textfield.TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.input_error;
            android.widget.TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.progress_bar;
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.spinner;
            android.widget.Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.footer_layout;
            android.widget.LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views. The root must also be a
            // LinearLayout or the cast throws.
            return new InputTextBinding((android.widget.LinearLayout) rootView, frameLayout, iconView, labelText, inputEditText, inputContainer, inputLayout, errorText, progressBar, spinner, footerLayout);
        }

        // For example, if the spinner ID is missing, the footer_layout lookup is skipped and the
        // message ends with that ID's entry name.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InputTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives an unattached root with no parent layout parameters.
        return inflateWithParent(inflater, null, false);
    }
}
