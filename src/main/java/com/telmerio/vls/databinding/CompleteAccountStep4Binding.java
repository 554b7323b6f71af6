/*
 * Binds complete_account_step_4: a LinearLayout root with a birthday InputText, a first-name text
 * and a validate button. The inflate methods produce the tree and hand it to bind, which fills the
 * three final fields or throws naming the first missing child. Callers can also bind a view they
 * inflated some other way.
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

public final class CompleteAccountStep4Binding implements ViewBinding {
  private final LinearLayout root;

  public final InputText birthdayInput;

  public final TextView step4FirstNameTextView;

  public final Button validateButtonStep4;

  private CompleteAccountStep4Binding(LinearLayout root, InputText birthdayInput,
      TextView step4FirstNameTextView, Button validateButtonStep4) {
    this.root = root;
    this.birthdayInput = birthdayInput;
    this.step4FirstNameTextView = step4FirstNameTextView;
    this.validateButtonStep4 = validateButtonStep4;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true with a null parent throws from addView; inflate avoids this by always
   * passing false.
   */
  public static CompleteAccountStep4Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_account_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompleteAccountStep4Binding bind(View rootView) {
    int id;
    missingId: {
      // birthdayInput is looked up first, so its absence is reported even if later children are
      // also missing.
      id = R.id.birthdayInput;
      InputText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      // The id's resource name is step4_firstNameTextView, which is what a failure message would
      // show.
      id = R.id.step4_firstNameTextView;
      TextView step4FirstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (step4FirstNameTextView == null) {
        break missingId;
      }

      id = R.id.validateButtonStep4;
      Button validateButtonStep4 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new CompleteAccountStep4Binding((LinearLayout) rootView, birthdayInput,
          step4FirstNameTextView, validateButtonStep4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CompleteAccountStep4Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
