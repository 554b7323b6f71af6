/*
 * Binds the sign_up_email_step layout, a LinearLayout holding an InputText for the email and a
 * validate button. inflate and inflateWithParent feed the inflated root to bind, which finds both
 * children and otherwise fails with the missing resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpEmailStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as the project's InputText widget, so the layout must declare that class for emailInput,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InputText emailInput;

  @NonNull
  public final Button validateButtonStep1;

  private SignUpEmailStepBinding(@NonNull LinearLayout root, @NonNull InputText emailInput,
      @NonNull Button validateButtonStep1) {
    this.root = root;
    this.emailInput = emailInput;
    this.validateButtonStep1 = validateButtonStep1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignUpEmailStepBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Inflated detached; attaching happens through addView only when asked, which needs a non-null
    // container.
    View root = layoutInflater.inflate(R.layout.sign_up_email_step, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpEmailStepBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null container, the root keeps no parent layout parameters.
    return inflateWithParent(layoutInflater, null, false);
  }

  @NonNull
  public static SignUpEmailStepBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The email input is looked up first, so it is the one named in the error when both views are
    // absent.
    missingId: {
      id = R.id.emailInput;
      InputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.validateButtonStep1;
      Button validateButtonStep1 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep1 == null) {
        break missingId;
      }

      return new SignUpEmailStepBinding((LinearLayout) rootView, emailInput, validateButtonStep1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
