/*
 * Wraps the sign-in screen layout: two text inputs, a pin pad, and buttons to sign in, sign up,
 * skip and reset the password, all under a CoordinatorLayout root. The static factories inflate
 * the layout and pass the root to bind. bind resolves each id below the root and hands the results
 * to the private constructor. If any required view is absent, bind throws instead of returning a
 * binding with null fields.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.cyclocity.vls.core.widget.ExtendedTextView;
import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.cyclocity.vls.core.widget.PinPad;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout/activity_signin.xml
 */
public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the root passed to bind, cast to CoordinatorLayout.
   */
  private final CoordinatorLayout root;

  public final InputText emailInput;

  public final InputText passwordInput;

  public final PinPad passwordPinPad;

  /**
   * Typed as ExtendedTextView, not Button, so code that sets up the reset action must treat it as
   * a text view.
   */
  public final ExtendedTextView resetPasswordButton;

  public final Button signInButton;

  public final Button signUpButton;

  /**
   * A plain TextView; any click handling is wired by the caller rather than implied by a button
   * type.
   */
  public final TextView skipButton;

  /**
   * Private and called only by bind, with the arguments in field order; signInButton and
   * signUpButton share a type, so swapping them would compile.
   */
  private ActivitySigninBinding(CoordinatorLayout root, InputText emailInput, InputText passwordInput,
      PinPad passwordPinPad, ExtendedTextView resetPasswordButton, Button signInButton,
      Button signUpButton, TextView skipButton) {
    this.root = root;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.passwordPinPad = passwordPinPad;
    this.resetPasswordButton = resetPasswordButton;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, returning a binding whose root can be set as an
   * activity's content.
   */
  public static ActivitySigninBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView before binding.
   */
  public static ActivitySigninBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final View rootView = inflater.inflate(R.layout.activity_signin, parent, false);

    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }

  /**
   * Each id is searched among rootView's descendants in turn; a missing one throws a
   * NullPointerException carrying its resource name, so the earliest missing id in this order is
   * the one reported.
   */
  public static ActivitySigninBinding bind(View rootView) {
    int id;

    id = R.id.emailInput;
    final InputText emailInput = ViewBindings.findChildViewById(rootView, R.id.emailInput);

    if (emailInput == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.passwordInput;
    final InputText passwordInput = ViewBindings.findChildViewById(rootView, R.id.passwordInput);

    if (passwordInput == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.passwordPinPad;
    final PinPad passwordPinPad = ViewBindings.findChildViewById(rootView, R.id.passwordPinPad);

    if (passwordPinPad == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.resetPasswordButton;
    final ExtendedTextView resetPasswordButton = ViewBindings.findChildViewById(rootView, R.id.resetPasswordButton);

    if (resetPasswordButton == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.signInButton;
    final Button signInButton = ViewBindings.findChildViewById(rootView, R.id.signInButton);

    if (signInButton == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.signUpButton;
    final Button signUpButton = ViewBindings.findChildViewById(rootView, R.id.signUpButton);

    if (signUpButton == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.skipButton;
    final TextView skipButton = ViewBindings.findChildViewById(rootView, R.id.skipButton);

    if (skipButton == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The final cast requires the layout root to be a CoordinatorLayout; otherwise a
    // ClassCastException is thrown after all lookups succeed.
    return new ActivitySigninBinding(
        (CoordinatorLayout) rootView,
        emailInput,
        passwordInput,
        passwordPinPad,
        resetPasswordButton,
        signInButton,
        signUpButton,
        skipButton
        );
  }
}
