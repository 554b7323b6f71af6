/*
 * Binds the activity_regularize layout: a CoordinatorLayout root, also exposed as contentLayout,
 * with a loading bar, two step views, a step indicator and a stepper. Both inflate methods funnel
 * the inflated root into bind, which looks the five views up one by one under the root. It builds
 * the instance only when every lookup succeeds. The first missing view stops the chain, and its id
 * is turned into the exception message.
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

public final class ActivityRegularizeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final StepView regularizeDoneStep;

  @NonNull
  public final StepView regularizePaymentStep;

  @NonNull
  public final StepperIndicatorView stepIndicator;

  @NonNull
  public final StepperView stepperView;

  private ActivityRegularizeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull LoadingBar loadingBar,
      @NonNull StepView regularizeDoneStep, @NonNull StepView regularizePaymentStep,
      @NonNull StepperIndicatorView stepIndicator, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.regularizeDoneStep = regularizeDoneStep;
    this.regularizePaymentStep = regularizePaymentStep;
    this.stepIndicator = stepIndicator;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegularizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityRegularizeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_regularize, parent, false);
    // The inflater is told not to attach, so the root is added here by hand, which needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegularizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a wrong root type fails with ClassCastException
      // before any view is searched.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If loadingBar is found but regularizeDoneStep is not, id
      // stays R.id.regularizeDoneStep and the message ends in id/regularizeDoneStep, and the three
      // later views are never searched.
      id = R.id.regularizeDoneStep;
      StepView regularizeDoneStep = ViewBindings.findChildViewById(rootView, id);
      if (regularizeDoneStep == null) {
        break missingId;
      }

      id = R.id.regularizePaymentStep;
      StepView regularizePaymentStep = ViewBindings.findChildViewById(rootView, id);
      if (regularizePaymentStep == null) {
        break missingId;
      }

      id = R.id.stepIndicator;
      StepperIndicatorView stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      // The resource id is stepper_view, so a missing stepper is reported as id/stepper_view, not
      // by the field name.
      id = R.id.stepper_view;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      return new ActivityRegularizeBinding((CoordinatorLayout) rootView, contentLayout, loadingBar,
          regularizeDoneStep, regularizePaymentStep, stepIndicator, stepperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
