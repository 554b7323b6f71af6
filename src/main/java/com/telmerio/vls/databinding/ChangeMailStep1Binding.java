/*
 * Binds the change_mail_step_1 layout: a LinearLayout root holding an InputText for the email and
 * a validate button. Either static inflate method builds the view tree and delegates to bind,
 * which looks up both children and fills the final public fields. Every field is non-null once
 * construction succeeds.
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

public final class ChangeMailStep1Binding implements ViewBinding {
  private final LinearLayout root;

  public final InputText emailInput;

  public final Button validateButton;

  private ChangeMailStep1Binding(LinearLayout root, InputText emailInput, Button validateButton) {
    this.root = root;
    this.emailInput = emailInput;
    this.validateButton = validateButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The view is added to parent after inflation instead of letting the inflater attach it, so bind
   * always receives the inflated layout root and not parent.
   */
  public static ChangeMailStep1Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_mail_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangeMailStep1Binding bind(View rootView) {
    int id;
    // emailInput is checked before validateButton; if both are absent, the exception names
    // emailInput only.
    missingId: {
      id = R.id.emailInput;
      InputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new ChangeMailStep1Binding((LinearLayout) rootView, emailInput, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  public static ChangeMailStep1Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
