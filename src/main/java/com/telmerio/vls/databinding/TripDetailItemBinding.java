/*
 * Binds one trip detail card: a CardView with start and end name, id and hour text views, an
 * anonymous text view, and a LinearLayout for the non-anonymous details. The inflate methods
 * create the card and call bind. bind finds all eight children in a fixed order and, only if each
 * is present, casts the root to CardView and builds the binding. If a child is absent, bind throws
 * an exception naming that id instead of returning. Both the anonymous text and the non-anonymous
 * layout are required, so a card layout must contain both views even when a caller shows only one
 * of them.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * A view binding utility class for 'trip_detail_item.xml' layout file.
 */
public final class TripDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Required like every other field, so the layout must always contain this view.
   */
  @NonNull
  public final TextView anonymousTextView;

  @NonNull
  public final TextView endTripHourTextView;

  @NonNull
  public final TextView endTripIdTextView;

  @NonNull
  public final TextView endTripNameTextView;

  @NonNull
  public final TextView startTripHourTextView;

  @NonNull
  public final TextView startTripIdTextView;

  @NonNull
  public final TextView startTripNameTextView;

  /**
   * Found as a LinearLayout. A view of another type under this id fails at the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout tripNotAnonymousLayout;

  /**
   * Private, so bindings come only from bind, after all eight children have been found.
   */
  private TripDetailItemBinding(@NonNull CardView rootView, @NonNull TextView anonymousTextView,
      @NonNull TextView endTripHourTextView, @NonNull TextView endTripIdTextView,
      @NonNull TextView endTripNameTextView, @NonNull TextView startTripHourTextView,
      @NonNull TextView startTripIdTextView, @NonNull TextView startTripNameTextView,
      @NonNull LinearLayout tripNotAnonymousLayout) {
    this.root = rootView;
    this.anonymousTextView = anonymousTextView;
    this.endTripHourTextView = endTripHourTextView;
    this.endTripIdTextView = endTripIdTextView;
    this.endTripNameTextView = endTripNameTextView;
    this.startTripHourTextView = startTripHourTextView;
    this.startTripIdTextView = startTripIdTextView;
    this.startTripNameTextView = startTripNameTextView;
    this.tripNotAnonymousLayout = tripNotAnonymousLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static TripDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's XML layout parameters are not applied against a container, which
    // matters when the card goes into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card is returned unattached. The addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.trip_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      // Checks run anonymous text, end hour, end id, end name, start hour, start id, start name,
      // and then the layout. Only the first missing one is reported.
      id = R.id.anonymousTextView;
      TextView anonymousTextView = ViewBindings.findChildViewById(rootView, id);
      if (anonymousTextView == null) {
        break missingId;
      }

      id = R.id.endTripHourTextView;
      TextView endTripHourTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTripHourTextView == null) {
        break missingId;
      }

      id = R.id.endTripIdTextView;
      TextView endTripIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTripIdTextView == null) {
        break missingId;
      }

      id = R.id.endTripNameTextView;
      TextView endTripNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTripNameTextView == null) {
        break missingId;
      }

      id = R.id.startTripHourTextView;
      TextView startTripHourTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTripHourTextView == null) {
        break missingId;
      }

      id = R.id.startTripIdTextView;
      TextView startTripIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTripIdTextView == null) {
        break missingId;
      }

      id = R.id.startTripNameTextView;
      TextView startTripNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTripNameTextView == null) {
        break missingId;
      }

      // The last lookup. If only this view is absent, the error names tripNotAnonymousLayout after
      // the seven text views have already been found.
      id = R.id.tripNotAnonymousLayout;
      LinearLayout tripNotAnonymousLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripNotAnonymousLayout == null) {
        break missingId;
      }

      // The cast requires the card layout's root to be a CardView.
      return new TripDetailItemBinding((CardView) rootView, anonymousTextView, endTripHourTextView,
          endTripIdTextView, endTripNameTextView, startTripHourTextView, startTripIdTextView,
          startTripNameTextView, tripNotAnonymousLayout);
    }
    // id still holds the value set before the failed lookup, and getResourceName gives it in
    // package:id/entry form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
