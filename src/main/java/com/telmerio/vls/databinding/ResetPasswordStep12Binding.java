/*
 * Binds the reset_password_step_1_2 layout, a LinearLayout whose only required child is the title
 * text. With a single lookup, bind skips the labeled block used by the larger bindings and throws
 * at once when the title is absent. inflateAttach and inflate both end in bind.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordStep12Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleTextView;

    private ResetPasswordStep12Binding(LinearLayout rootView, TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResetPasswordStep12Binding inflateAttach(LayoutInflater inflater,
            ViewGroup toAttach, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.reset_password_step_1_2, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static ResetPasswordStep12Binding bind(View view) {
        // findChildViewById searches the root's children. A root that is itself titleTextView
        // would not match, and bind would throw.
        TextView titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView);
        if(titleTextView == null) {
            String resourceName = view.getResources().getResourceName(R.id.titleTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast runs after the lookup, so a missing title is reported before a wrong root type
        // would be.
        return new ResetPasswordStep12Binding((LinearLayout) view, titleTextView);
    }

    public static ResetPasswordStep12Binding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }
}
