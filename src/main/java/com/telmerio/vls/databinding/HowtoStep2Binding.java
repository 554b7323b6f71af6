/*
 * Binds the second how-to step layout: a RelativeLayout root with a features container, a skip
 * control and a title. inflate builds the tree and bind finds the three children, throwing an
 * error that names the first one it cannot find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HowtoStep2Binding implements ViewBinding {
  /**
   * This is the outermost view, returned typed as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout featuresLayout;

  @NonNull
  public final TextView skipButtonStep2;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private; instances exist only after bind has found all three children.
   */
  private HowtoStep2Binding(@NonNull RelativeLayout root, @NonNull LinearLayout featuresLayout,
      @NonNull TextView skipButtonStep2, @NonNull TextView titleTextView) {
    this.root = root;
    this.featuresLayout = featuresLayout;
    this.skipButtonStep2 = skipButtonStep2;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HowtoStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowtoStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent then decides whether addView
    // runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.howto_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowtoStep2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A null lookup breaks out of the block with id still pointing at that view, so control falls
    // through to the error.
    missingId: {
      id = R.id.featuresLayout;
      LinearLayout featuresLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.featuresLayout);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.skipButtonStep2;
      TextView skipButtonStep2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.skipButtonStep2);
      if (skipButtonStep2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the step layout's root is not a RelativeLayout.
      return new HowtoStep2Binding((RelativeLayout) rootView, featuresLayout, skipButtonStep2,
          titleTextView);
    }
    // For example, if skipButtonStep2 is absent, the message ends in id/skipButtonStep2 and the
    // title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
