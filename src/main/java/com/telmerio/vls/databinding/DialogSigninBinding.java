/*
 * Gives typed access to the connect and register buttons of the dialog_signin layout. Both inflate
 * paths build the view tree and pass it to bind, which finds each button by id and keeps the root,
 * so getRoot returns the very view bind received.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSigninBinding implements ViewBinding {
    public final Button connectButton;

    public final Button registerButton;

    private final LinearLayout root;

    private DialogSigninBinding(LinearLayout root, Button connectButton, Button registerButton) {
        this.root = root;
        this.connectButton = connectButton;
        this.registerButton = registerButton;
    }

    public static DialogSigninBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from parent's
        // layout params, while adding to parent is done below and only on request; a null parent
        // is therefore allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_signin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSigninBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so leaving this block at the first null lookup
        // lets the error below name that missing button; the root is cast to LinearLayout only
        // once both buttons are found.
        missingId: {
            id = R.id.connect;
            Button connectButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.register;
            Button registerButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            return new DialogSigninBinding((LinearLayout) rootView, connectButton, registerButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogSigninBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
