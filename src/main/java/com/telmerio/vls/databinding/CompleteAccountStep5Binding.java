/*
 * Binds complete_account_step_5, whose root is a ScrollView rather than a LinearLayout, holding a
 * phone InputText, a first-name text and a validate button. Inflation goes through
 * inflateAndAttach into bind, which resolves the children in order and throws naming the first one
 * missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompleteAccountStep5Binding implements ViewBinding {
  private final ScrollView root;

  public final InputText phoneInput;

  public final TextView step5FirstNameTextView;

  public final Button validateButtonStep5;

  private CompleteAccountStep5Binding(ScrollView root, InputText phoneInput,
      TextView step5FirstNameTextView, Button validateButtonStep5) {
    this.root = root;
    this.phoneInput = phoneInput;
    this.step5FirstNameTextView = step5FirstNameTextView;
    this.validateButtonStep5 = validateButtonStep5;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView, so callers can use scrolling methods
   * on the root without a cast.
   */
  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static CompleteAccountStep5Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the ScrollView layout params from parent
    // while leaving it detached unless attachToParent asks otherwise.
    View root = inflater.inflate(R.layout.complete_account_step_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompleteAccountStep5Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.phoneInput;
      InputText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The resource name step5_firstNameTextView differs from the field's spelling; error text
      // uses the resource form.
      id = R.id.step5_firstNameTextView;
      TextView step5FirstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (step5FirstNameTextView == null) {
        break missingId;
      }

      id = R.id.validateButtonStep5;
      Button validateButtonStep5 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep5 == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout whose root is another class fails here with
      // ClassCastException.
      return new CompleteAccountStep5Binding((ScrollView) rootView, phoneInput,
          step5FirstNameTextView, validateButtonStep5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CompleteAccountStep5Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
