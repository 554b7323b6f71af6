/*
 * Binds complete_account_step_personal_identifier: a LinearLayout root with an InputText for the
 * personal identifier, a first-name text and a validate button. inflate and inflateAndAttach
 * produce the tree and pass it to bind, which resolves the three children in a fixed order and
 * stores them in final public fields. If any is missing, bind throws a NullPointerException naming
 * that view's resource.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompleteAccountStepPersonalIdentifierBinding implements ViewBinding {
  private final LinearLayout root;

  public final InputText personalIdentifierInput;

  public final TextView stepPersonalIdentifierFirstNameTextView;

  public final Button validateButtonStepPersonalIdentifier;

  private CompleteAccountStepPersonalIdentifierBinding(LinearLayout root,
      InputText personalIdentifierInput, TextView stepPersonalIdentifierFirstNameTextView,
      Button validateButtonStepPersonalIdentifier) {
    this.root = root;
    this.personalIdentifierInput = personalIdentifierInput;
    this.stepPersonalIdentifierFirstNameTextView = stepPersonalIdentifierFirstNameTextView;
    this.validateButtonStepPersonalIdentifier = validateButtonStepPersonalIdentifier;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the explicit addView
   * dereferences it.
   */
  public static CompleteAccountStepPersonalIdentifierBinding inflateAndAttach(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_account_step_personal_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompleteAccountStepPersonalIdentifierBinding bind(View rootView) {
    int id;
    missingId: {
      // The identifier input is checked first, so a missing input is reported before any missing
      // text or button.
      id = R.id.personalIdentifierInput;
      InputText personalIdentifierInput = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentifierInput == null) {
        break missingId;
      }

      // The resource entry is step_personal_identifier_firstNameTextView, snake-cased unlike the
      // field; failure messages show this resource form.
      id = R.id.step_personal_identifier_firstNameTextView;
      TextView stepPersonalIdentifierFirstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepPersonalIdentifierFirstNameTextView == null) {
        break missingId;
      }

      id = R.id.validateButtonStepPersonalIdentifier;
      Button validateButtonStepPersonalIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStepPersonalIdentifier == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root class, before any
      // missing-view message.
      return new CompleteAccountStepPersonalIdentifierBinding((LinearLayout) rootView,
          personalIdentifierInput, stepPersonalIdentifierFirstNameTextView,
          validateButtonStepPersonalIdentifier);
    }
    // getResourceName yields the full package:type/name string, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns an unattached root with no parent layout params.
   */
  public static CompleteAccountStepPersonalIdentifierBinding inflate(
      LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
