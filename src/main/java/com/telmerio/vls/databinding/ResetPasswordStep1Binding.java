/*
 * Binds the reset_password_step_1 layout, a LinearLayout with an email InputText and a validate
 * button. inflateAttach creates the tree under an optional parent and passes it to bind. bind
 * resolves the email input first and the button second, and returns a binding only when both are
 * present.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordStep1Binding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The binding only holds this reference and reads nothing from the input.
     */
    public final InputText emailInput;

    public final Button validateButton;

    private ResetPasswordStep1Binding(LinearLayout rootView, InputText emailInput,
            Button validateButton) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.validateButton = validateButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResetPasswordStep1Binding inflateAttach(LayoutInflater inflater,
            ViewGroup toAttach, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.reset_password_step_1, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static ResetPasswordStep1Binding bind(View view) {
        int id;
        // If emailInput is missing, id stays R.id.emailInput and the button is never looked up. If
        // only the button is missing, id is R.id.validateButton when the block ends.
        missingId: {
            id = R.id.emailInput;
            InputText emailInput = ViewBindings.findChildViewById(view, id);
            if (emailInput != null) {
                id = R.id.validateButton;
                Button validateButton = ViewBindings.findChildViewById(view, id);
                if (validateButton != null) {
                    return new ResetPasswordStep1Binding((LinearLayout) view, emailInput, validateButton);
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ResetPasswordStep1Binding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }
}
