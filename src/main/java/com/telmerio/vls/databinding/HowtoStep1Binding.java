/*
 * Binds the first how-to step layout, a RelativeLayout holding a features container, a skip
 * control, a third feature text and a title. inflate builds the tree and bind finds the four
 * children in a fixed order, stopping with an error that names the first one it cannot find.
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

public final class HowtoStep1Binding implements ViewBinding {
  /**
   * This is the outermost view, exposed by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout featuresLayout;

  /**
   * skipButtonStep1 is typed as a TextView, so the view with this id only has to be a TextView,
   * not a Button.
   */
  @NonNull
  public final TextView skipButtonStep1;

  @NonNull
  public final TextView step1Feature3TextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so every instance comes from bind with all four views present.
   */
  private HowtoStep1Binding(@NonNull RelativeLayout root, @NonNull LinearLayout featuresLayout,
      @NonNull TextView skipButtonStep1, @NonNull TextView step1Feature3TextView,
      @NonNull TextView titleTextView) {
    this.root = root;
    this.featuresLayout = featuresLayout;
    this.skipButtonStep1 = skipButtonStep1;
    this.step1Feature3TextView = step1Feature3TextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HowtoStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent: the root's layout_ attributes get no layout params and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowtoStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only provides layout params. Attaching is done explicitly below and fails
    // with NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.howto_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowtoStep1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each missing view exits this labeled block with id naming it; reaching the return means all
    // four were found.
    missingId: {
      id = R.id.featuresLayout;
      LinearLayout featuresLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.featuresLayout);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.skipButtonStep1;
      TextView skipButtonStep1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.skipButtonStep1);
      if (skipButtonStep1 == null) {
        break missingId;
      }

      id = R.id.step1Feature3TextView;
      TextView step1Feature3TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.step1Feature3TextView);
      if (step1Feature3TextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      return new HowtoStep1Binding((RelativeLayout) rootView, featuresLayout, skipButtonStep1,
          step1Feature3TextView, titleTextView);
    }
    // For example, if only the title is missing, three lookups pass and the message ends in
    // id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
