/*
 * Binds complete_account_step_3: a LinearLayout root with a last-name InputText, a first-name text
 * and a validate button. bind looks up the three children under the root, and both static
 * inflaters route through it. Construction therefore succeeds only when every field can be filled.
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

public final class CompleteAccountStep3Binding implements ViewBinding {
  private final LinearLayout root;

  public final InputText lastNameInput;

  public final TextView step3FirstNameTextView;

  public final Button validateButtonStep3;

  private CompleteAccountStep3Binding(LinearLayout root, InputText lastNameInput,
      TextView step3FirstNameTextView, Button validateButtonStep3) {
    this.root = root;
    this.lastNameInput = lastNameInput;
    this.step3FirstNameTextView = step3FirstNameTextView;
    this.validateButtonStep3 = validateButtonStep3;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflation never attaches here, so bind always gets the layout root and not parent.
   */
  public static CompleteAccountStep3Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_account_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompleteAccountStep3Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lastNameInput;
      InputText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      // The resource entry uses an underscore while the field is camel-cased; any error message
      // shows the resource form, step3_firstNameTextView.
      id = R.id.step3_firstNameTextView;
      TextView step3FirstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (step3FirstNameTextView == null) {
        break missingId;
      }

      id = R.id.validateButtonStep3;
      Button validateButtonStep3 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep3 == null) {
        break missingId;
      }

      // rootView is cast, not checked; a root of another class fails with ClassCastException
      // instead of the missing-view error.
      return new CompleteAccountStep3Binding((LinearLayout) rootView, lastNameInput,
          step3FirstNameTextView, validateButtonStep3);
    }
    // Example: if only step3_firstNameTextView is absent, lastNameInput is found, id moves on, the
    // second check breaks, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CompleteAccountStep3Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
