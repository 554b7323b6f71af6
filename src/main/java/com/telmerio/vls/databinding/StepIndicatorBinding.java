/*
 * Binds the step_indicator layout, a LinearLayout root holding two LinearLayouts (dotsContainer
 * and dotsLayout), two ImageButtons (nextButton and previousButton) and a TextView (pageTextView).
 * inflate and inflateAndAttach build the tree and end in bind, which can also wrap a tree inflated
 * elsewhere. bind looks up all five children by id in alphabetical order of name and throws a
 * NullPointerException naming the first one missing. Only then does it call the private
 * constructor, so a returned binding has every field set.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class StepIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * dotsContainer and dotsLayout are separate entries with their own ids; the code here treats
     * them the same, and any nesting between them comes from the layout resource.
     */
    @NonNull
    public final LinearLayout dotsContainer;

    @NonNull
    public final LinearLayout dotsLayout;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final TextView pageTextView;

    @NonNull
    public final ImageButton previousButton;

    /**
     * Parameters of the same type sit side by side (two LinearLayouts, two ImageButtons), so
     * swapping their arguments would compile and bind the wrong views.
     */
    private StepIndicatorBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout dotsContainer, @NonNull LinearLayout dotsLayout,
        @NonNull ImageButton nextButton, @NonNull TextView pageTextView,
        @NonNull ImageButton previousButton) {
        this.rootView = rootView;
        this.dotsContainer = dotsContainer;
        this.dotsLayout = dotsLayout;
        this.nextButton = nextButton;
        this.pageTextView = pageTextView;
        this.previousButton = previousButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent layout params and is not attached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StepIndicatorBinding inflateAndAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attach stays false, so the step indicator's own root
        // is returned; the addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.step_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it naming the failed id for the
        // error path after the block.
        missingId: {
            id = R.id.dotsContainer;
            LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
            if (dotsContainer == null) {
                break missingId;
            }

            id = R.id.dotsLayout;
            LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotsLayout == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pageTextView;
            TextView pageTextView = ViewBindings.findChildViewById(rootView, id);
            if (pageTextView == null) {
                break missingId;
            }

            // Checked last, so when both buttons are missing the message names nextButton, whose
            // check runs earlier.
            id = R.id.previousButton;
            ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new StepIndicatorBinding((LinearLayout) rootView, dotsContainer, dotsLayout,
                nextButton, pageTextView, previousButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
