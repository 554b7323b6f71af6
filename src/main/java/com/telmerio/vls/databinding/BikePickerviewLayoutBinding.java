/*
 * Gives typed access to an inflated bike_pickerview_layout tree: its LinearLayout root and five
 * children, namely one RelativeLayout, a RecyclerView, two ImageViews and a TextView. inflate
 * forwards to inflateWithParent, which inflates, optionally attaches and calls bind. bind checks
 * each child ID in turn and throws, naming the first missing one.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class BikePickerviewLayoutBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout bikeChoiceLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView nextBikes;

  @NonNull
  public final ImageView previousBikes;

  @NonNull
  public final TextView selectBikeMessage;

  private BikePickerviewLayoutBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout bikeChoiceLayout, @NonNull RecyclerView listView,
      @NonNull ImageView nextBikes, @NonNull ImageView previousBikes,
      @NonNull TextView selectBikeMessage) {
    this.root = root;
    this.bikeChoiceLayout = bikeChoiceLayout;
    this.listView = listView;
    this.nextBikes = nextBikes;
    this.previousBikes = previousBikes;
    this.selectBikeMessage = selectBikeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BikePickerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the view is created detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static BikePickerviewLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, not parent, so bind receives the
    // view it expects.
    final View view = inflater.inflate(R.layout.bike_pickerview_layout, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static BikePickerviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out of this block and skips construction; id keeps the failed ID, for
    // example R.id.previousBikes when the first three lookups succeed and previousBikes is absent.
    missingId: {
      id = R.id.bikeChoiceLayout;
      RelativeLayout bikeChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikeChoiceLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nextBikes;
      ImageView nextBikes = ViewBindings.findChildViewById(rootView, id);
      if (nextBikes == null) {
        break missingId;
      }

      id = R.id.previousBikes;
      ImageView previousBikes = ViewBindings.findChildViewById(rootView, id);
      if (previousBikes == null) {
        break missingId;
      }

      id = R.id.selectBikeMessage;
      TextView selectBikeMessage = ViewBindings.findChildViewById(rootView, id);
      if (selectBikeMessage == null) {
        break missingId;
      }

      return new BikePickerviewLayoutBinding((LinearLayout) rootView, bikeChoiceLayout, listView,
          nextBikes, previousBikes, selectBikeMessage);
    }
    // Turns the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
