/*
 * Binds the activity_howto layout, whose root is a StepperView that is also exposed as
 * stepperView, to three StepView children and a StepperIndicatorView. inflate reads the layout and
 * passes its root to bind. bind resolves the four children in order, casts the root and builds the
 * binding. A missing child instead becomes a NullPointerException carrying its resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepView;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;
import com.telmerio.vls.widget.stepper.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHowtoBinding implements ViewBinding {
  @NonNull
  private final StepperView root;

  @NonNull
  public final StepView howToStep1;

  @NonNull
  public final StepView howToStep2;

  @NonNull
  public final StepView howToStep3;

  @NonNull
  public final StepperIndicatorView stepIndicator;

  /**
   * Not a child lookup: bind casts the root into this field, so it is the object getRoot returns.
   */
  @NonNull
  public final StepperView stepperView;

  /**
   * The first and last arguments are the same StepperView; only the four in between come from
   * lookups.
   */
  private ActivityHowtoBinding(@NonNull StepperView root, @NonNull StepView howToStep1,
      @NonNull StepView howToStep2, @NonNull StepView howToStep3,
      @NonNull StepperIndicatorView stepIndicator, @NonNull StepperView stepperView) {
    this.root = root;
    this.howToStep1 = howToStep1;
    this.howToStep2 = howToStep2;
    this.howToStep3 = howToStep3;
    this.stepIndicator = stepIndicator;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public StepperView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHowtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_howto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowtoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
      int id;
      missingId: {
          // The steps are looked up as 1, 2 and 3, then stepIndicator. Example: with step 1
          // present and step 2 missing, id is howToStep2 when the block breaks, and step 3 is
          // never searched for.
          id = R.id.howToStep1;
          StepView howToStep1 = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (howToStep1 == null) {
              break missingId;
          }

          id = R.id.howToStep2;
          StepView howToStep2 = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (howToStep2 == null) {
              break missingId;
          }

          id = R.id.howToStep3;
          StepView howToStep3 = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (howToStep3 == null) {
              break missingId;
          }

          id = R.id.stepIndicator;
          StepperIndicatorView stepIndicator = (StepperIndicatorView) ViewBindings.findChildViewById(rootView, id);
          if (stepIndicator == null) {
              break missingId;
          }

          // The root cast happens only after every child is found, so a missing child is reported
          // before a ClassCastException.
          StepperView stepperView = (StepperView) rootView;

          return new ActivityHowtoBinding((StepperView) rootView, howToStep1, howToStep2, howToStep3,
              stepIndicator, stepperView);
      }
      // id is the lookup that broke out of the block, so the message names the missing step or the
      // indicator.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
