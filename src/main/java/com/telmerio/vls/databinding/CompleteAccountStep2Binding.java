/*
 * Binds complete_account_step_2: a LinearLayout with a civility text, an InputText for the first
 * name and a validate button. inflate delegates to inflateAndAttach with no parent, which inflates
 * the layout and passes the view to bind. bind checks the three children in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class CompleteAccountStep2Binding implements ViewBinding {
  private final LinearLayout root;

  public final TextView civilityTextView;

  public final InputText firstNameInput;

  public final Button validateButtonStep2;

  private CompleteAccountStep2Binding(LinearLayout root, TextView civilityTextView,
      InputText firstNameInput, Button validateButtonStep2) {
    this.root = root;
    this.civilityTextView = civilityTextView;
    this.firstNameInput = firstNameInput;
    this.validateButtonStep2 = validateButtonStep2;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from parent
   * without adding the view; the explicit addView then attaches it only on request.
   */
  public static CompleteAccountStep2Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_account_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompleteAccountStep2Binding bind(View rootView) {
    int id;
    // Each step overwrites id before its lookup, so the value at a break always matches the view
    // that came back null.
    missingId: {
      id = R.id.civilityTextView;
      TextView civilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (civilityTextView == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      InputText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.validateButtonStep2;
      Button validateButtonStep2 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep2 == null) {
        break missingId;
      }

      // Fields are assigned once here and are final, so the binding never changes after bind
      // returns.
      return new CompleteAccountStep2Binding((LinearLayout) rootView, civilityTextView,
          firstNameInput, validateButtonStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CompleteAccountStep2Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
