/*
 * Binds the subscribe_badge_number_step layout, a LinearLayout root with an InputText field and a
 * validate Button. inflate and inflateAndAttach build the tree and end in bind, and bind also
 * accepts a tree inflated elsewhere. bind resolves both children by id, input first, and throws a
 * NullPointerException naming the first id not found, so each field of a returned binding is
 * non-null.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

public final class SubscribeBadgeNumberStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the project's InputText class; bind casts the looked-up view to it on assignment.
     */
    @NonNull
    public final InputText badgeNumberInput;

    @NonNull
    public final Button validateBadgeNumberStepButton;

    /**
     * Called only from bind after both lookups have succeeded.
     */
    private SubscribeBadgeNumberStepBinding(@NonNull LinearLayout rootView,
        @NonNull InputText badgeNumberInput, @NonNull Button validateBadgeNumberStepButton) {
        this.rootView = rootView;
        this.badgeNumberInput = badgeNumberInput;
        this.validateBadgeNumberStepButton = validateBadgeNumberStepButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeBadgeNumberStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SubscribeBadgeNumberStepBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens in the addView below,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.subscribe_badge_number_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeBadgeNumberStepBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.badgeNumberInput;
            // The generic lookup casts to InputText, so a view with this id of another class
            // throws ClassCastException here rather than yielding null.
            InputText badgeNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (badgeNumberInput == null) {
                break missingId;
            }

            id = R.id.validateBadgeNumberStepButton;
            Button validateBadgeNumberStepButton = ViewBindings.findChildViewById(rootView, id);
            if (validateBadgeNumberStepButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new SubscribeBadgeNumberStepBinding((LinearLayout) rootView, badgeNumberInput,
                validateBadgeNumberStepButton);
        }
        // id still holds the id of the lookup that failed, and getResourceName turns it into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
