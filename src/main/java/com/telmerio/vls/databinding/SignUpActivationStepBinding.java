/*
 * Wraps the sign_up_activation_step layout, a LinearLayout with a title and a subtitle text view.
 * inflateWithParent inflates it and passes the root to bind, which fetches the subtitle and then
 * the title, and throws with the resource name of the first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpActivationStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private SignUpActivationStepBinding(@NonNull LinearLayout root,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.root = root;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without attaching, then attaches by hand if asked, so the returned binding always
   * wraps the new root. attachToParent true requires a non-null container.
   */
  @NonNull
  public static SignUpActivationStepBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.sign_up_activation_step, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpActivationStepBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflateWithParent(layoutInflater, null, false);
  }

  @NonNull
  public static SignUpActivationStepBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The subtitle is checked before the title, so when both are missing the message names
    // subtitleTextView.
    missingId: {
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new SignUpActivationStepBinding((LinearLayout) rootView, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
