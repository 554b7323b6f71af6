/*
 * Binds a password step layout, rooted in a ScrollView, that holds a password InputText, a PinPad
 * with its title, a reset-password ExtendedTextView and a validate button. Callers inflate it,
 * optionally into a container, or bind an existing root. bind walks the five IDs in a fixed order
 * and throws with the resource name of the first absent one.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.cyclocity.vls.core.widget.ExtendedTextView;
import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.cyclocity.vls.core.widget.PinPad;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpPasswordSameEmailOnSeveralContractsStepBinding implements ViewBinding {
  /**
   * Because the root is a ScrollView, getRoot returns a ScrollView and bind casts the given view
   * to that type.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final InputText passwordInput;

  @NonNull
  public final PinPad pinPad;

  @NonNull
  public final TextView pinTitle;

  /**
   * The field type follows the widget class in the layout, not the Button suffix in its name; bind
   * assigns it only if the view is an ExtendedTextView.
   */
  @NonNull
  public final ExtendedTextView resetPasswordButton;

  @NonNull
  public final Button validateButtonStep2;

  private SignUpPasswordSameEmailOnSeveralContractsStepBinding(@NonNull ScrollView root,
      @NonNull InputText passwordInput, @NonNull PinPad pinPad, @NonNull TextView pinTitle,
      @NonNull ExtendedTextView resetPasswordButton, @NonNull Button validateButtonStep2) {
    this.root = root;
    this.passwordInput = passwordInput;
    this.pinPad = pinPad;
    this.pinTitle = pinTitle;
    this.resetPasswordButton = resetPasswordButton;
    this.validateButtonStep2 = validateButtonStep2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static SignUpPasswordSameEmailOnSeveralContractsStepBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the ScrollView itself; addView below does
    // any attaching and needs a non-null container.
    View root = layoutInflater.inflate(R.layout.sign_up_password_same_email_on_several_contracts_step, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPasswordSameEmailOnSeveralContractsStepBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static SignUpPasswordSameEmailOnSeveralContractsStepBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The order is passwordInput, pinPad, pinTitle, resetPasswordButton, validateButtonStep2. With
    // pinTitle absent, id is R.id.pinTitle at the break, and that name ends up in the message.
    missingId: {
      id = R.id.passwordInput;
      InputText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.pinPad;
      PinPad pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      id = R.id.pinTitle;
      TextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      ExtendedTextView resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.validateButtonStep2;
      Button validateButtonStep2 = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonStep2 == null) {
        break missingId;
      }

      // All five views exist here; the cast fails if the root is not a ScrollView.
      return new SignUpPasswordSameEmailOnSeveralContractsStepBinding((ScrollView) rootView,
          passwordInput, pinPad, pinTitle, resetPasswordButton, validateButtonStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
