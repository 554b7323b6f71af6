/*
 * Holds typed references to every view the subscription flow screen uses: a MotionLayout root, ten
 * StepView entries, stepper widgets, a payment area with its fragment container, and loading and
 * progress bars. inflate builds the view tree and hands it to bind. bind looks up each child by id
 * in a fixed order and creates the binding only when every lookup succeeds. If a layout change
 * drops or renames one of these ids, bind throws a NullPointerException carrying that id's
 * resource name, so the failure shows up when binding rather than on first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.ProgressBar;
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;
import com.telmerio.vls.widget.stepper.StepperView;

/**
 * Every field is public, final and assigned once, so callers read views straight from the binding;
 * rootView alone stays private behind getRoot.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final StepView badgeNumberStep;

  @NonNull
  public final StepView badgeStep;

  @NonNull
  public final StepView deliveryAddressStep;

  @NonNull
  public final StepView deliveryStep;

  @NonNull
  public final StepView doneStep;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final StepView offerStep;

  @NonNull
  public final ProgressBar packagingProgressBar;

  @NonNull
  public final StepView parkStep;

  @NonNull
  public final FragmentContainerView payFragment;

  @NonNull
  public final StepView paymentStep;

  @NonNull
  public final LinearLayout paymentView;

  @NonNull
  public final View paymentViewBackground;

  @NonNull
  public final StepView draraVex;

  @NonNull
  public final StepView shopsStep;

  @NonNull
  public final StepperIndicatorView stepIndicator;

  @NonNull
  public final StepperView stepperView;

  @NonNull
  public final CoordinatorLayout subscribeView;

  /**
   * Arguments are matched only by position, and ten of them share the StepView type; a swapped
   * pair in bind would still compile but point a field at the wrong step.
   */
  private ActivitySubscribeBinding(@NonNull MotionLayout rootView,
      @NonNull StepView badgeNumberStep, @NonNull StepView badgeStep,
      @NonNull StepView deliveryAddressStep, @NonNull StepView deliveryStep,
      @NonNull StepView doneStep, @NonNull LoadingBar loadingBar,
      @NonNull MotionLayout motionLayout, @NonNull StepView offerStep,
      @NonNull ProgressBar packagingProgressBar, @NonNull StepView parkStep,
      @NonNull FragmentContainerView payFragment, @NonNull StepView paymentStep,
      @NonNull LinearLayout paymentView, @NonNull View paymentViewBackground,
      @NonNull StepView draraVex, @NonNull StepView shopsStep,
      @NonNull StepperIndicatorView stepIndicator, @NonNull StepperView stepperView,
      @NonNull CoordinatorLayout subscribeView) {
    this.rootView = rootView;
    this.badgeNumberStep = badgeNumberStep;
    this.badgeStep = badgeStep;
    this.deliveryAddressStep = deliveryAddressStep;
    this.deliveryStep = deliveryStep;
    this.doneStep = doneStep;
    this.loadingBar = loadingBar;
    this.motionLayout = motionLayout;
    this.offerStep = offerStep;
    this.packagingProgressBar = packagingProgressBar;
    this.parkStep = parkStep;
    this.payFragment = payFragment;
    this.paymentStep = paymentStep;
    this.paymentView = paymentView;
    this.paymentViewBackground = paymentViewBackground;
    this.draraVex = draraVex;
    this.shopsStep = shopsStep;
    this.stepIndicator = stepIndicator;
    this.stepperView = stepperView;
    this.subscribeView = subscribeView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so the view is never added
    // twice; when attachToParent is true, addView below does the attaching, and otherwise parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block, id
    // still names the view that was not found. Example: if paymentView is absent, the lookups
    // through paymentStep succeed, the break fires with id equal to R.id.paymentView, and the
    // message names that resource. When several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.badgeNumberStep;
      // findChildViewById searches the descendants of rootView; a view that has the right id but a
      // different class fails this cast with ClassCastException instead of the missing-view
      // message.
      StepView badgeNumberStep = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (badgeNumberStep == null) {
        break missingId;
      }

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

      id = R.id.deliveryStep;
      StepView deliveryStep = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryStep == null) {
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

      // The root is taken as motionLayout with no lookup and no null check, so motionLayout and
      // getRoot refer to the same object.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.offerStep;
      StepView offerStep = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (offerStep == null) {
        break missingId;
      }

      id = R.id.packagingProgressBar;
      ProgressBar packagingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (packagingProgressBar == null) {
        break missingId;
      }

      id = R.id.parkStep;
      StepView parkStep = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (parkStep == null) {
        break missingId;
      }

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

      id = R.id.draraVex;
      StepView draraVex = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (draraVex == null) {
        break missingId;
      }

      id = R.id.shopsStep;
      StepView shopsStep = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (shopsStep == null) {
        break missingId;
      }

      id = R.id.stepIndicator;
      StepperIndicatorView stepIndicator = (StepperIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      // Ids and field names differ here (stepper_view against stepperView), so trace a field to
      // the layout by the id used in its lookup.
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

      // Reached only when all eighteen child lookups found a view; the root is passed twice, once
      // as rootView and once as motionLayout.
      return new ActivitySubscribeBinding((MotionLayout) rootView, badgeNumberStep, badgeStep,
          deliveryAddressStep, deliveryStep, doneStep, loadingBar, motionLayout, offerStep,
          packagingProgressBar, parkStep, payFragment, paymentStep, paymentView,
          paymentViewBackground, draraVex, shopsStep, stepIndicator, stepperView, subscribeView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // would itself throw Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
