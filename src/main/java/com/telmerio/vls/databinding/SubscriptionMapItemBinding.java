/*
 * Binds the subscription_map_item layout, whose root is a TableLayout holding six TextViews, to a
 * typed object. inflate creates the tree and passes it to bind. bind checks each child in field
 * order and calls the private constructor only if all six exist, so the public fields are never
 * null.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionMapItemBinding implements ViewBinding {
  @NonNull
  private final TableLayout root;

  @NonNull
  public final TextView dateEndTextView;

  @NonNull
  public final TextView dateStartTextView;

  @NonNull
  public final TextView offerCodeTextView;

  @NonNull
  public final TextView subscriptionIdTextView;

  @NonNull
  public final TextView timeEndTextView;

  @NonNull
  public final TextView timeStartTextView;

  /**
   * Stores each view in a final field; getRoot returns the TableLayout given here.
   */
  private SubscriptionMapItemBinding(@NonNull final TableLayout root,
      @NonNull final TextView dateEndTextView, @NonNull final TextView dateStartTextView,
      @NonNull final TextView offerCodeTextView, @NonNull final TextView subscriptionIdTextView,
      @NonNull final TextView timeEndTextView, @NonNull final TextView timeStartTextView) {
    this.root = root;
    this.dateEndTextView = dateEndTextView;
    this.dateStartTextView = dateStartTextView;
    this.offerCodeTextView = offerCodeTextView;
    this.subscriptionIdTextView = subscriptionIdTextView;
    this.timeEndTextView = timeEndTextView;
    this.timeStartTextView = timeStartTextView;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionMapItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionMapItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // At this point parent only supplies layout params; addView attaches the view when asked,
    // which needs a non-null parent.
    final View root = inflater.inflate(R.layout.subscription_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionMapItemBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the failing one; with
      // only timeStartTextView absent, the first five lookups pass and the message names
      // timeStartTextView.
      id = R.id.dateEndTextView;
      TextView dateEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateEndTextView == null) {
        break missingId;
      }

      id = R.id.dateStartTextView;
      TextView dateStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateStartTextView == null) {
        break missingId;
      }

      id = R.id.offerCodeTextView;
      TextView offerCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerCodeTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionIdTextView;
      TextView subscriptionIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIdTextView == null) {
        break missingId;
      }

      id = R.id.timeEndTextView;
      TextView timeEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTextView == null) {
        break missingId;
      }

      id = R.id.timeStartTextView;
      TextView timeStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeStartTextView == null) {
        break missingId;
      }

      // The root must be a TableLayout, unlike the LinearLayout roots of other bindings here; a
      // different root type throws ClassCastException.
      return new SubscriptionMapItemBinding((TableLayout) rootView, dateEndTextView,
          dateStartTextView, offerCodeTextView, subscriptionIdTextView, timeEndTextView,
          timeStartTextView);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
