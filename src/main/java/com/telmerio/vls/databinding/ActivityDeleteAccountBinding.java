/*
 * Binds the activity_delete_account layout, rooted at a CoordinatorLayout, to two StepView
 * children and a StepperView. inflate reads the layout and hands its root to bind. bind resolves
 * the three ids in order and builds the binding through the private constructor. A null lookup
 * stops the chain and becomes a NullPointerException naming that id.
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

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Bound from deleteAccountDoneStep; the field name drops the deleteAccount prefix of the id, as
   * emailStep does too.
   */
  @NonNull
  public final StepView doneStep;

  @NonNull
  public final StepView emailStep;

  @NonNull
  public final StepperView stepperView;

  private ActivityDeleteAccountBinding(@NonNull CoordinatorLayout root, @NonNull StepView doneStep,
      @NonNull StepView emailStep, @NonNull StepperView stepperView) {
    this.root = root;
    this.doneStep = doneStep;
    this.emailStep = emailStep;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the inflation here. Adding to it happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
      int id;
      // Order matters for reporting: deleteAccountDoneStep is tried first, then
      // deleteAccountEmailStep, then stepper_view.
      missingId: {
          id = R.id.deleteAccountDoneStep;
          StepView doneStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (doneStep == null) {
              break missingId;
          }

          id = R.id.deleteAccountEmailStep;
          StepView emailStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (emailStep == null) {
              break missingId;
          }

          id = R.id.stepper_view;
          StepperView stepperView = (StepperView) ViewBindings.findChildViewById(rootView, id);
          if (stepperView == null) {
              break missingId;
          }

          // The root cast comes last, so a missing child is reported before any ClassCastException
          // from a root of another type.
          return new ActivityDeleteAccountBinding((CoordinatorLayout) rootView, doneStep, emailStep,
              stepperView);
      }
      // id still holds the lookup that broke out, so the message names exactly that view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
