/*
 * Binds the reset_password_step_2 layout, a LinearLayout with one required password InputText.
 * inflateAttach and inflate both funnel into bind. bind does a single lookup, throws a
 * NullPointerException naming passwordInput if it is absent, and otherwise wraps the root and the
 * input.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordStep2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final InputText passwordInput;

    private ResetPasswordStep2Binding(LinearLayout rootView, InputText passwordInput) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResetPasswordStep2Binding inflateAttach(LayoutInflater inflater,
            ViewGroup toAttach, boolean attachToRoot) {
        // Inflating with false and then adding the view explicitly means view is always the
        // layout's own root. Attaching inside inflate would instead return the parent, which bind
        // cannot cast.
        View view = inflater.inflate(R.layout.reset_password_step_2, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static ResetPasswordStep2Binding bind(View view) {
        InputText passwordInput = ViewBindings.findChildViewById(view, R.id.passwordInput);
        if(passwordInput == null) {
            String resourceName = view.getResources().getResourceName(R.id.passwordInput);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ResetPasswordStep2Binding((LinearLayout) view, passwordInput);
    }

    public static ResetPasswordStep2Binding inflate(LayoutInflater inflater) {
        // With a null parent and false, the addView branch is never entered.
        return inflateAttach(inflater, null, false);
    }
}
