/*
 * Binds the offer_pickerview_layout layout, whose RelativeLayout root holds a RecyclerView and a
 * StepperIndicatorView. Both inflate and inflateAttach hand the new tree to bind, and bind is the
 * only place the children are looked up. bind either fills both fields or throws a
 * NullPointerException naming the ID it could not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferPickerviewLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView listView;

    public final StepperIndicatorView stepIndicator;

    private OfferPickerviewLayoutBinding(RelativeLayout rootView, RecyclerView listView,
            StepperIndicatorView stepIndicator) {
        this.rootView = rootView;
        this.listView = listView;
        this.stepIndicator = stepIndicator;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static OfferPickerviewLayoutBinding inflateAttach(LayoutInflater inflater,
            ViewGroup toAttach, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent. That root is what bind expects. The parent only supplies layout params,
        // and attaching is done explicitly below.
        View view = inflater.inflate(R.layout.offer_pickerview_layout, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static OfferPickerviewLayoutBinding bind(View view) {
        int id;
        // Any failed lookup falls out of this labeled block to the single throw, and id still
        // holds the ID being searched at that moment. For example, if listView is found but
        // stepIndicator is not, id is R.id.stepIndicator when the exception is built.
        missingId: {
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                id = R.id.stepIndicator;
                StepperIndicatorView stepIndicator = ViewBindings.findChildViewById(view, id);
                if (stepIndicator != null) {
                    return new OfferPickerviewLayoutBinding((RelativeLayout) view, listView, stepIndicator);
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static OfferPickerviewLayoutBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }
}
