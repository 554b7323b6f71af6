/*
 * Gives callers typed references to the views of the self-care loading layout, so they need no
 * lookups of their own. inflate or inflateAndAttach builds the view tree from
 * R.layout.fragment_self_care_loading and passes its top view to bind. bind checks each required
 * child and only then calls the private constructor. The fields are final once set, and the tree's
 * top view serves as the binding's root.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind gets it by casting the top view itself, not by
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView centeredImage;

  @NonNull
  public final TextView title;

  private FragmentSelfCareLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView arrowImage,
      @NonNull ImageView centeredImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.centeredImage = centeredImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareLoadingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the layout's own top view, which bind needs; passing parent still lets the
    // inflater build the root's layout params from it.
    final View root = inflater.inflate(R.layout.fragment_self_care_loading, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's top view is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that on a break it names the view not found; for example,
      // if the arrow image is found but the centered image is not, id still holds
      // R.id.selfCareLoadingCenteredImage and the message names it.
      id = R.id.selfCareLoadingArrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.selfCareLoadingCenteredImage;
      ImageView centeredImage = ViewBindings.findChildViewById(rootView, id);
      if (centeredImage == null) {
        break missingId;
      }

      id = R.id.selfCareLoadingTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSelfCareLoadingBinding((ConstraintLayout) rootView, rootLayout, arrowImage,
          centeredImage, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
