/*
 * Binds the sign_up_password_step layout, a ScrollView root containing a password InputText, a
 * PinPad and a validate button. inflate creates the layout and delegates to bind. bind resolves
 * the three children in order and, on the first absent one, throws a NullPointerException carrying
 * its resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.cyclocity.vls.core.widget.PinPad;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpPasswordStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final InputText passwordInput;

  /**
   * Bound from R.id.passwordPinPad, while the other password step binding looks up R.id.pinPad, so
   * the two bindings cannot be used on the same layout.
   */
  @NonNull
  public final PinPad passwordPinPad;

  @NonNull
  public final Button validateButtonStep2;

  private SignUpPasswordStepBinding(@NonNull ScrollView root, @NonNull InputText passwordInput,
      @NonNull PinPad passwordPinPad, @NonNull Button validateButtonStep2) {
    this.root = root;
    this.passwordInput = passwordInput;
    this.passwordPinPad = passwordPinPad;
    this.validateButtonStep2 = validateButtonStep2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static SignUpPasswordStepBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // attachToRoot false keeps the ScrollView as the value inflate returns; container only gives
    // layout parameters unless attachToParent asks for addView, which needs it non-null.
    View root = layoutInflater.inflate(R.layout.sign_up_password_step, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPasswordStepBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static SignUpPasswordStepBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // If passwordPinPad is absent, id is left at R.id.passwordPinPad and the validate button is
    // never looked up.
    missingId: {
      id = R.id.passwordInput;
      InputText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordPinPad;
      PinPad passwordPinPad = ViewBindings.findChildViewById(rootView, id);
      if (passwordPinPad == null) {
        break missingId;
      }

      id = R.id.validateButtonStep2;
      Button validateButtonStep2 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep2 == null) {
        break missingId;
      }

      // The root cast to ScrollView is the final requirement.
      return new SignUpPasswordStepBinding((ScrollView) rootView, passwordInput, passwordPinPad, validateButtonStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
