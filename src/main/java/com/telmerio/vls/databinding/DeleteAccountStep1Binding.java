/*
 * Binds the delete_account_step_1 layout, exposing its InputText email field and validate Button
 * under a LinearLayout root. Callers either inflate through the static factories or hand an
 * existing view to bind. Both routes end in bind, which checks emailInput first and validateButton
 * second.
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

public final class DeleteAccountStep1Binding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The view with id emailInput must be an InputText. bind assigns the lookup result to this type,
   * and the assignment throws ClassCastException if the view is of another class.
   */
  public final InputText emailInput;

  public final Button validateButton;

  private DeleteAccountStep1Binding(LinearLayout rootView, InputText emailInput,
      Button validateButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.validateButton = validateButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeleteAccountStep1Binding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    int layoutResId = R.layout.delete_account_step_1;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DeleteAccountStep1Binding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      return new DeleteAccountStep1Binding((LinearLayout) rootView, emailInput, validateButton);
    }
    // Reached only after a break, so id holds the lookup that failed: emailInput if that view was
    // absent, otherwise validateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeleteAccountStep1Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
