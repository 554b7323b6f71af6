/*
 * Binds the views of the activity_change_badge layout, whose root is a MotionLayout, to typed
 * final fields so callers reach them without their own lookups. Either inflate overload reads the
 * layout and hands its root to bind. bind resolves each required child by id in a fixed order and
 * calls the private constructor only once every lookup has succeeded. The first id that resolves
 * to nothing is turned into its resource name and thrown as a NullPointerException, so no partly
 * bound instance is ever built. The motionLayout field and getRoot return the same view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;
import com.telmerio.vls.widget.stepper.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChangeBadgeBinding implements ViewBinding {
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final StepView badgeStep;

  @NonNull
  public final StepView deliveryAddressStep;

  @NonNull
  public final StepView doneStep;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FragmentContainerView payFragment;

  @NonNull
  public final StepView paymentStep;

  @NonNull
  public final LinearLayout paymentView;

  @NonNull
  public final View paymentViewBackground;

  @NonNull
  public final StepperIndicatorView stepIndicator;

  @NonNull
  public final StepperView stepperView;

  @NonNull
  public final CoordinatorLayout subscribeView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null. The
   * argument order must match bind's call, where the sixth argument is the root again.
   */
  private ActivityChangeBadgeBinding(@NonNull MotionLayout root, @NonNull StepView badgeStep,
      @NonNull StepView deliveryAddressStep, @NonNull StepView doneStep,
      @NonNull LoadingBar loadingBar, @NonNull MotionLayout motionLayout,
      @NonNull FragmentContainerView payFragment, @NonNull StepView paymentStep,
      @NonNull LinearLayout paymentView, @NonNull View paymentViewBackground,
      @NonNull StepperIndicatorView stepIndicator, @NonNull StepperView stepperView,
      @NonNull CoordinatorLayout subscribeView) {
    this.root = root;
    this.badgeStep = badgeStep;
    this.deliveryAddressStep = deliveryAddressStep;
    this.doneStep = doneStep;
    this.loadingBar = loadingBar;
    this.motionLayout = motionLayout;
    this.payFragment = payFragment;
    this.paymentStep = paymentStep;
    this.paymentView = paymentView;
    this.paymentViewBackground = paymentViewBackground;
    this.stepIndicator = stepIndicator;
    this.stepperView = stepperView;
    this.subscribeView = subscribeView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added to
    // parent by hand below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBadgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
      int id;
      // Lookups run in this order, and id always holds the one last tried, so after a break it
      // names the missing view. Example: if badgeStep is found but deliveryAddressStep is not, the
      // message carries deliveryAddressStep's resource name and no later id is looked up.
      missingId: {
          id = R.id.badgeStep;
          StepView badgeStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (badgeStep == null) {
              break missingId;
          }

          id = R.id.deliveryAddressStep;
          StepView deliveryAddressStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (deliveryAddressStep == null) {
              break missingId;
          }

          id = R.id.doneStep;
          StepView doneStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (doneStep == null) {
              break missingId;
          }

          id = R.id.loadingBar;
          LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
          if (loadingBar == null) {
              break missingId;
          }

          // The root cast comes after the first four lookups. A root that is not a MotionLayout
          // therefore fails with ClassCastException only once those four children have been found.
          MotionLayout root = (MotionLayout) rootView;

          id = R.id.payFragment;
          FragmentContainerView payFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
          if (payFragment == null) {
              break missingId;
          }

          id = R.id.paymentStep;
          StepView paymentStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (paymentStep == null) {
              break missingId;
          }

          id = R.id.paymentView;
          LinearLayout paymentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (paymentView == null) {
              break missingId;
          }

          id = R.id.paymentViewBackground;
          View paymentViewBackground = ViewBindings.findChildViewById(rootView, id);
          if (paymentViewBackground == null) {
              break missingId;
          }

          id = R.id.stepIndicator;
          StepperIndicatorView stepIndicator = (StepperIndicatorView) ViewBindings.findChildViewById(rootView, id);
          if (stepIndicator == null) {
              break missingId;
          }

          // The id is stepper_view while the field is stepperView, so the lookup must follow the
          // layout's id, not the field name.
          id = R.id.stepper_view;
          StepperView stepperView = (StepperView) ViewBindings.findChildViewById(rootView, id);
          if (stepperView == null) {
              break missingId;
          }

          id = R.id.subscribeView;
          CoordinatorLayout subscribeView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
          if (subscribeView == null) {
              break missingId;
          }

          // The root is cast again for the first argument and is passed once more, through the
          // local root, as motionLayout.
          return new ActivityChangeBadgeBinding((MotionLayout) rootView, badgeStep,
              deliveryAddressStep, doneStep, loadingBar, root, payFragment, paymentStep,
              paymentView, paymentViewBackground, stepIndicator, stepperView, subscribeView);
      }
      // Reached only through a break. getResourceName turns the numeric id into a readable
      // package:type/name string for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
