/*
 * Binds the activity_change_mail layout, rooted at a CoordinatorLayout, to three typed fields: two
 * StepView children and a StepperView. inflate reads the layout and passes its root to bind. bind
 * looks up each child by id and only then calls the private constructor. The first missing id is
 * reported by resource name in a NullPointerException.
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

public final class ActivityChangeMailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final StepView changeMailStep;

  @NonNull
  public final StepView changeMailVerifyStep;

  @NonNull
  public final StepperView stepperView;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private ActivityChangeMailBinding(@NonNull CoordinatorLayout root,
      @NonNull StepView changeMailStep, @NonNull StepView changeMailVerifyStep,
      @NonNull StepperView stepperView) {
    this.root = root;
    this.changeMailStep = changeMailStep;
    this.changeMailVerifyStep = changeMailVerifyStep;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
      int id;
      // The lookup order decides which id is reported when several are absent: changeMailStep is
      // checked first and stepper_view last.
      missingId: {
          id = R.id.changeMailStep;
          StepView changeMailStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (changeMailStep == null) {
              break missingId;
          }

          id = R.id.changeMailVerifyStep;
          StepView changeMailVerifyStep = (StepView) ViewBindings.findChildViewById(rootView, id);
          if (changeMailVerifyStep == null) {
              break missingId;
          }

          id = R.id.stepper_view;
          StepperView stepperView = (StepperView) ViewBindings.findChildViewById(rootView, id);
          if (stepperView == null) {
              break missingId;
          }

          // The cast happens after the lookups, so a root of another type fails with
          // ClassCastException rather than with the missing-view message.
          return new ActivityChangeMailBinding((CoordinatorLayout) rootView, changeMailStep,
              changeMailVerifyStep, stepperView);
      }
      // Only reachable through a break, so id is the view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
