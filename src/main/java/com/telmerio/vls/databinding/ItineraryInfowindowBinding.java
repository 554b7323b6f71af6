/*
 * Binds a layout whose only view is a BubbleTextView root, so bind searches for no children and
 * exposes the root both as root and as bubbleView.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class ItineraryInfowindowBinding implements ViewBinding {
  @NonNull
  private final BubbleTextView root;

  /**
   * This is the same object as root, taken from the root view by a cast rather than by an id
   * lookup.
   */
  @NonNull
  public final BubbleTextView bubbleView;

  private ItineraryInfowindowBinding(@NonNull BubbleTextView root,
      @NonNull BubbleTextView bubbleView) {
    this.root = root;
    this.bubbleView = bubbleView;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItineraryInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryInfowindowBinding bind(@NonNull View rootView) {
    // No lookup ever touches rootView, and casting null would succeed, so without this check a
    // null root would be wrapped silently instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the inflated root is not a BubbleTextView.
    BubbleTextView bubbleView = (BubbleTextView) rootView;

    return new ItineraryInfowindowBinding((BubbleTextView) rootView, bubbleView);
  }
}
