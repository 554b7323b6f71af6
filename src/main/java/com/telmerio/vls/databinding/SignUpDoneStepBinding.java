/*
 * Binds the sign_up_done_step layout, a LinearLayout root holding a description text and two
 * buttons. Both inflate variants create the layout detached and pass its root to bind. bind looks
 * the three children up in declaration order and stops with a NullPointerException naming the
 * first ID it cannot find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpDoneStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button completeAccountButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button showOffersButton;

  private SignUpDoneStepBinding(@NonNull LinearLayout root,
      @NonNull Button completeAccountButton, @NonNull TextView descriptionTextView,
      @NonNull Button showOffersButton) {
    this.root = root;
    this.completeAccountButton = completeAccountButton;
    this.descriptionTextView = descriptionTextView;
    this.showOffersButton = showOffersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true adds the new root to container after inflation, so container must be
   * non-null in that case; with false, container only supplies layout parameters.
   */
  @NonNull
  public static SignUpDoneStepBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.sign_up_done_step, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpDoneStepBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflateWithParent(layoutInflater, null, false);
  }

  @NonNull
  public static SignUpDoneStepBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Example: a layout lacking only descriptionTextView passes the completeAccountButton lookup,
    // breaks on the second, and the message names descriptionTextView.
    missingId: {
      id = R.id.completeAccountButton;
      Button completeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (completeAccountButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.showOffersButton;
      Button showOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (showOffersButton == null) {
        break missingId;
      }

      // Reached only when all three views are present; the root cast to LinearLayout is the last
      // check.
      return new SignUpDoneStepBinding((LinearLayout) rootView, completeAccountButton, descriptionTextView, showOffersButton);
    }
    // getResourceName turns the stored int ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
