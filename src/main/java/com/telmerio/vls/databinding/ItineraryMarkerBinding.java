/*
 * Wraps the itinerary_marker layout, whose root view is itself the only bound view. bind casts
 * that root to BubbleTextView and stores it as both root and markerText, so getRoot() and
 * markerText return the same object.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class ItineraryMarkerBinding implements ViewBinding {
  private final BubbleTextView root;

  public final BubbleTextView markerText;

  private ItineraryMarkerBinding(BubbleTextView root, BubbleTextView markerText) {
    this.root = root;
    this.markerText = markerText;
  }

  @Override
  public BubbleTextView getRoot() {
    return root;
  }

  public static ItineraryMarkerBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static ItineraryMarkerBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps inflation from attaching the view. The view is added to parent
    // afterwards only when attachToParent is true, so true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.itinerary_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItineraryMarkerBinding bind(View rootView) {
    final BubbleTextView markerText;
    // A null view is rejected before the cast, with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    markerText = (BubbleTextView) rootView;
    return new ItineraryMarkerBinding(markerText, markerText);
  }
}
