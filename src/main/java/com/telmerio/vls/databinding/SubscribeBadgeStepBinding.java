/*
 * Binds the subscribe_badge_step layout, a LinearLayout root holding a BadgePickerView, a TextView
 * (subscribeStep3Message) and a Button (validateStep3Button). inflate and inflateAndAttach inflate
 * the tree and pass it to bind, which can also wrap a tree inflated elsewhere. bind looks up the
 * three children in that order and throws a NullPointerException naming the first id not found.
 * Only when all are present does it build the binding.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.app.subscribe.step.badge.BadgePickerView;
import com.telmerio.vls.luxembourg.R;

public final class SubscribeBadgeStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as BadgePickerView; bind casts the view found under badgePickerView to this class.
     */
    @NonNull
    public final BadgePickerView badgePickerView;

    @NonNull
    public final TextView subscribeStep3Message;

    @NonNull
    public final Button validateStep3Button;

    /**
     * Private, so instances come only from bind, which has checked all three children.
     */
    private SubscribeBadgeStepBinding(@NonNull LinearLayout rootView,
        @NonNull BadgePickerView badgePickerView, @NonNull TextView subscribeStep3Message,
        @NonNull Button validateStep3Button) {
        this.rootView = rootView;
        this.badgePickerView = badgePickerView;
        this.subscribeStep3Message = subscribeStep3Message;
        this.validateStep3Button = validateStep3Button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeBadgeStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that is neither attached nor given parent layout params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SubscribeBadgeStepBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the step's own root for bind; attaching is left to
        // the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.subscribe_badge_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeBadgeStepBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A view with this id that is not a BadgePickerView throws ClassCastException at the
            // assignment instead of breaking out.
            id = R.id.badgePickerView;
            BadgePickerView badgePickerView = ViewBindings.findChildViewById(rootView, id);
            if (badgePickerView == null) {
                break missingId;
            }

            // Reached only after the picker was found, so if both are missing the message names
            // badgePickerView.
            id = R.id.subscribeStep3Message;
            TextView subscribeStep3Message = ViewBindings.findChildViewById(rootView, id);
            if (subscribeStep3Message == null) {
                break missingId;
            }

            id = R.id.validateStep3Button;
            Button validateStep3Button = ViewBindings.findChildViewById(rootView, id);
            if (validateStep3Button == null) {
                break missingId;
            }

            // All three children were found; the cast throws ClassCastException when the root is
            // not a LinearLayout.
            return new SubscribeBadgeStepBinding((LinearLayout) rootView, badgePickerView,
                subscribeStep3Message, validateStep3Button);
        }
        // id holds the last id tried, which after a break is the missing one; its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
