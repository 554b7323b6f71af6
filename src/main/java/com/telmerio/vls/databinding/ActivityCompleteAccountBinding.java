/*
 * Binds the activity_complete_account layout, rooted at a CoordinatorLayout, to seven StepView
 * fields plus a LoadingBar, a StepperIndicatorView and a StepperView. inflate reads the layout and
 * passes its root to bind. bind looks up the ten children one by one in a fixed order and
 * constructs the binding only when all are present. Otherwise the resource name of the first
 * missing id is thrown in a NullPointerException.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;
import com.telmerio.vls.widget.stepper.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCompleteAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Filled from the completeAccountBirthdayStep id. Every StepView field here drops the
   * completeAccount prefix of its id, so searching the layout by field name will not find the
   * entry.
   */
  @NonNull
  public final StepView birthdayStep;

  @NonNull
  public final StepView civilityStep;

  @NonNull
  public final StepView doneStep;

  @NonNull
  public final StepView firstNameStep;

  @NonNull
  public final StepView lastNameStep;

  @NonNull
  public final StepView personalIdentifierStep;

  @NonNull
  public final StepView phoneNumberStep;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final StepperIndicatorView stepIndicator;

  @NonNull
  public final StepperView stepperView;

  /**
   * The argument order mirrors bind's call. Seven StepView parameters of the same type come in a
   * row, so swapping two would still compile but bind the wrong views.
   */
  private ActivityCompleteAccountBinding(@NonNull CoordinatorLayout root,
      @NonNull StepView birthdayStep, @NonNull StepView civilityStep, @NonNull StepView doneStep,
      @NonNull StepView firstNameStep, @NonNull StepView lastNameStep,
      @NonNull StepView personalIdentifierStep, @NonNull StepView phoneNumberStep,
      @NonNull LoadingBar loadingBar, @NonNull StepperIndicatorView stepIndicator,
      @NonNull StepperView stepperView) {
    this.root = root;
    this.birthdayStep = birthdayStep;
    this.civilityStep = civilityStep;
    this.doneStep = doneStep;
    this.firstNameStep = firstNameStep;
    this.lastNameStep = lastNameStep;
    this.personalIdentifierStep = personalIdentifierStep;
    this.phoneNumberStep = phoneNumberStep;
    this.loadingBar = loadingBar;
    this.stepIndicator = stepIndicator;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCompleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by an explicit addView, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
      int id;
      // Example: if the first six step ids are present but completeAccountPhoneNumberStep is not,
      // id is left at that value. The break then skips the loadingBar, stepIndicator and
      // stepper_view lookups, and the exception names the phone number step's id.
      missingId: {
          id = R.id.completeAccountBirthdayStep;
          StepView birthdayStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (birthdayStep == null) {
              break missingId;
          }

          id = R.id.completeAccountCivilityStep;
          StepView civilityStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (civilityStep == null) {
              break missingId;
          }

          id = R.id.completeAccountDoneStep;
          StepView doneStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (doneStep == null) {
              break missingId;
          }

          id = R.id.completeAccountFirstNameStep;
          StepView firstNameStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (firstNameStep == null) {
              break missingId;
          }

          id = R.id.completeAccountLastNameStep;
          StepView lastNameStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (lastNameStep == null) {
              break missingId;
          }

          id = R.id.completeAccountPersonalIdentifierStep;
          StepView personalIdentifierStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (personalIdentifierStep == null) {
              break missingId;
          }

          id = R.id.completeAccountPhoneNumberStep;
          StepView phoneNumberStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (phoneNumberStep == null) {
              break missingId;
          }

          id = R.id.loadingBar;
          LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
          if (loadingBar == null) {
              break missingId;
          }

          id = R.id.stepIndicator;
          StepperIndicatorView stepIndicator = (StepperIndicatorView) ViewBindings.findChildViewById(rootView, id);
          if (stepIndicator == null) {
              break missingId;
          }

          id = R.id.stepper_view;
          StepperView stepperView = (StepperView) ViewBindings.findChildViewById(rootView, id);
          if (stepperView == null) {
              break missingId;
          }

          // The root is cast only here, after all lookups, so a missing child is reported before a
          // wrong root type would surface as ClassCastException.
          return new ActivityCompleteAccountBinding((CoordinatorLayout) rootView, birthdayStep,
              civilityStep, doneStep, firstNameStep, lastNameStep, personalIdentifierStep,
              phoneNumberStep, loadingBar, stepIndicator, stepperView);
      }
      // Only a break reaches this, so id is always the first lookup that returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
