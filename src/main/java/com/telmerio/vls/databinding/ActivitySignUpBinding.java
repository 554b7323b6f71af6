/*
 * Wraps the sign-up screen layout, whose root is a CoordinatorLayout holding a stepper, its
 * indicator, a loading bar and several step views. inflate and inflateAndAttach inflate the layout
 * and hand the root to bind. bind checks that every required id is present below the root and then
 * calls the private constructor. Because any missing view raises an exception, a binding that bind
 * returns always has all of its fields non-null.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;
import com.telmerio.vls.widget.stepper.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout/activity_sign_up.xml
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind, cast to CoordinatorLayout.
   */
  private final CoordinatorLayout root;

  public final LoadingBar loadingBar;

  /**
   * The StepView fields are distinct children found by their own ids, even though they share a
   * type; each must be present or bind fails.
   */
  public final StepView signUpActivationStep;

  public final StepView signUpDoneStep;

  public final StepView signUpEmailStep;

  public final StepView signUpPasswordSameEmailOnSeveralContractsStep;

  public final StepView signUpPasswordStep;

  public final StepperIndicatorView stepIndicator;

  public final StepperView stepperView;

  /**
   * Only bind calls this; the five StepView parameters share a type, so their order must match the
   * field order.
   */
  private ActivitySignUpBinding(CoordinatorLayout root, LoadingBar loadingBar,
      StepView signUpActivationStep, StepView signUpDoneStep, StepView signUpEmailStep,
      StepView signUpPasswordSameEmailOnSeveralContractsStep, StepView signUpPasswordStep,
      StepperIndicatorView stepIndicator, StepperView stepperView) {
    this.root = root;
    this.loadingBar = loadingBar;
    this.signUpActivationStep = signUpActivationStep;
    this.signUpDoneStep = signUpDoneStep;
    this.signUpEmailStep = signUpEmailStep;
    this.signUpPasswordSameEmailOnSeveralContractsStep = signUpPasswordSameEmailOnSeveralContractsStep;
    this.signUpPasswordStep = signUpPasswordStep;
    this.stepIndicator = stepIndicator;
    this.stepperView = stepperView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, which suits an activity that sets the root as its
   * content view.
   */
  public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root through addView before
   * binding.
   */
  public static ActivitySignUpBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind then
    // casts to CoordinatorLayout.
    final View rootView = inflater.inflate(R.layout.activity_sign_up, parent, false);

    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }

  /**
   * Searches rootView's descendants for each id in turn with ViewBindings.findChildViewById; the
   * first absent id throws a NullPointerException naming that id's resource name, and nothing
   * after it is looked up.
   */
  public static ActivitySignUpBinding bind(View rootView) {
    int id;

    id = R.id.loadingBar;
    final LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.loadingBar);

    if (loadingBar == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.signUpActivationStep;
    final StepView signUpActivationStep = ViewBindings.findChildViewById(rootView, R.id.signUpActivationStep);

    if (signUpActivationStep == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.signUpDoneStep;
    final StepView signUpDoneStep = ViewBindings.findChildViewById(rootView, R.id.signUpDoneStep);

    if (signUpDoneStep == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.signUpEmailStep;
    final StepView signUpEmailStep = ViewBindings.findChildViewById(rootView, R.id.signUpEmailStep);

    if (signUpEmailStep == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The field takes the camel-case form of the resource id name; renaming either side breaks the
    // match.
    id = R.id.signUpPasswordSameEmailOnSeveralContractsStep;
    final StepView signUpPasswordSameEmailOnSeveralContractsStep = ViewBindings.findChildViewById(rootView, R.id.signUpPasswordSameEmailOnSeveralContractsStep);

    if (signUpPasswordSameEmailOnSeveralContractsStep == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.signUpPasswordStep;
    final StepView signUpPasswordStep = ViewBindings.findChildViewById(rootView, R.id.signUpPasswordStep);

    if (signUpPasswordStep == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.stepIndicator;
    final StepperIndicatorView stepIndicator = ViewBindings.findChildViewById(rootView, R.id.stepIndicator);

    if (stepIndicator == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The resource id uses an underscore while the field is stepperView, so a search for the field
    // name would not find this view.
    id = R.id.stepper_view;
    final StepperView stepperView = ViewBindings.findChildViewById(rootView, R.id.stepper_view);

    if (stepperView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // A rootView that is not a CoordinatorLayout fails with a ClassCastException here, after all
    // child lookups have passed.
    return new ActivitySignUpBinding(
        (CoordinatorLayout) rootView,
        loadingBar,
        signUpActivationStep,
        signUpDoneStep,
        signUpEmailStep,
        signUpPasswordSameEmailOnSeveralContractsStep,
        signUpPasswordStep,
        stepIndicator,
        stepperView
        );
  }
}
