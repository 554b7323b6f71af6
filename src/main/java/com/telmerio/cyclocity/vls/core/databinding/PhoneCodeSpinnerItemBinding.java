/*
 * Binds the phone_code_spinner_item layout, a LinearLayout root holding a code TextView and a
 * country TextView. inflate or inflateWithParent inflate the layout and delegate to bind. bind
 * finds phone_code first and then phone_country, and it throws NullPointerException naming
 * whichever of the two is missing first.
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

public final class PhoneCodeSpinnerItemBinding implements ViewBinding {
    /**
     * The root view
     */
    @NonNull
    private final android.widget.LinearLayout root;

    /**
     * Found under the phone_code ID. It is the first lookup, so a layout missing both views
     * reports this one.
     */
    @NonNull
    public final android.widget.TextView codeText;

    /**
     * Found under the phone_country ID.
     */
    @NonNull
    public final android.widget.TextView countryText;

    private PhoneCodeSpinnerItemBinding(
            @NonNull android.widget.LinearLayout root,
            @NonNull android.widget.TextView codeText,
            @NonNull android.widget.TextView countryText
    ) {
        this.root = root;
        this.codeText = codeText;
        this.countryText = countryText;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PhoneCodeSpinnerItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so the parent only supplies layout parameters. The next line decides
        // whether it is added to the parent.
        View root = inflater.inflate(com.telmerio.vls.luxembourg.R.layout.phone_code_spinner_item, parent, false);

        // Requires a non-null parent when attachToParent is true, because addView is called
        // directly.
        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static PhoneCodeSpinnerItemBinding bind(@NonNull View rootView) {
        // Keeps the latest lookup ID so the error after a break can name the missing view.
        int id;
        missingId:
        {
            id = com.telmerio.vls.luxembourg.R.id.phone_code;
            android.widget.TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = com.telmerio.vls.luxembourg.R.id.phone_country;
            android.widget.TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            // Runs only when both lookups succeeded. The LinearLayout cast throws
            // ClassCastException for any other type of root.
            return new PhoneCodeSpinnerItemBinding((android.widget.LinearLayout) rootView, codeText, countryText);
        }

        // getResourceName converts the failed ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhoneCodeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root has no parent layout parameters.
        return inflateWithParent(inflater, null, false);
    }
}
