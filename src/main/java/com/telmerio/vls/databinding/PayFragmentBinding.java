/*
 * Binds the pay_fragment layout, a FrameLayout holding two StepView children and a StepperView.
 * inflate builds or bind takes the tree, and bind then resolves each child by ID: authorization
 * step first, flex checkout step second, stepper last. The first ID not found ends binding with a
 * NullPointerException naming it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final StepView authorizationStep;

    public final StepView flexCheckoutStep;

    public final StepperView stepper;

    private PayFragmentBinding(FrameLayout rootView, StepView authorizationStep,
            StepView flexCheckoutStep, StepperView stepper) {
        this.rootView = rootView;
        this.authorizationStep = authorizationStep;
        this.flexCheckoutStep = flexCheckoutStep;
        this.stepper = stepper;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PayFragmentBinding inflate(LayoutInflater inflater, ViewGroup toAttach,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.pay_fragment, toAttach, false);
        if(attachToRoot) {
            // addView places the view with the parent's default position. When attachToRoot is
            // false, the caller must add getRoot() to a parent itself.
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static PayFragmentBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.paymentAuthorization;
            StepView authorizationStep = ViewBindings.findChildViewById(view, id);
            if (authorizationStep != null) {
                id = R.id.paymentFlexCheckoutStep;
                StepView flexCheckoutStep = ViewBindings.findChildViewById(view, id);
                if (flexCheckoutStep != null) {
                    // The stepper is found under stepper_view, a snake-case ID unlike the others.
                    // Searching the layout for the field name stepper will not find it.
                    id = R.id.stepper_view;
                    StepperView stepper = ViewBindings.findChildViewById(view, id);
                    if (stepper != null) {
                        return new PayFragmentBinding((FrameLayout) view, authorizationStep, flexCheckoutStep, stepper);
                    }
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PayFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
