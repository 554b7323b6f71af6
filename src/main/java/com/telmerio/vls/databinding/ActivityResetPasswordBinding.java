/*
 * Binds the activity_reset_password layout: three step views and a stepper under a
 * CoordinatorLayout root, with no separate content field. Both inflate methods pass the inflated
 * root to bind, which looks the four views up in order. It returns an instance, or it stops at the
 * first missing view and throws with that view's resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StepView resetPasswordChangeStep;

  @NonNull
  public final StepView resetPasswordEmailStep;

  @NonNull
  public final StepView resetPasswordVerifyStep;

  @NonNull
  public final StepperView stepperView;

  private ActivityResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StepView resetPasswordChangeStep, @NonNull StepView resetPasswordEmailStep,
      @NonNull StepView resetPasswordVerifyStep, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.resetPasswordChangeStep = resetPasswordChangeStep;
    this.resetPasswordEmailStep = resetPasswordEmailStep;
    this.resetPasswordVerifyStep = resetPasswordVerifyStep;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated detached, and the inflater has no parent
    // to derive layout params from.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resetPasswordChangeStep;
      StepView resetPasswordChangeStep = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordChangeStep == null) {
        break missingId;
      }

      // Order affects only which view the message names. With resetPasswordChangeStep present and
      // resetPasswordEmailStep missing, id is R.id.resetPasswordEmailStep, and the verify step and
      // stepper are not searched.
      id = R.id.resetPasswordEmailStep;
      StepView resetPasswordEmailStep = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEmailStep == null) {
        break missingId;
      }

      id = R.id.resetPasswordVerifyStep;
      StepView resetPasswordVerifyStep = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordVerifyStep == null) {
        break missingId;
      }

      // The id looked up is stepper_view, so that is the name a failure reports.
      id = R.id.stepper_view;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // The cast is done only after all four lookups succeed.
      return new ActivityResetPasswordBinding((CoordinatorLayout) rootView,
          resetPasswordChangeStep, resetPasswordEmailStep, resetPasswordVerifyStep, stepperView);
    }
    // getResourceName maps the int id back to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
