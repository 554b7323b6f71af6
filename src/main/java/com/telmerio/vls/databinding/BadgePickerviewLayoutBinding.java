/*
 * Wraps one inflated badge_pickerview_layout tree in typed references: a LinearLayout root plus a
 * RelativeLayout, a RecyclerView, two ImageViews and a TextView found inside it. inflate passes a
 * null parent to inflateWithParent, which inflates the resource, attaches it only on request and
 * then calls bind. bind is the single path to the private constructor and stops at the first child
 * that is absent. The fields are final, so a binding never points at another tree.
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

public final class BadgePickerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout badgeChoiceLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView nextBadges;

  @NonNull
  public final ImageView previousBadges;

  @NonNull
  public final TextView selectBadgeMessage;

  private BadgePickerviewLayoutBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout badgeChoiceLayout, @NonNull RecyclerView listView,
      @NonNull ImageView nextBadges, @NonNull ImageView previousBadges,
      @NonNull TextView selectBadgeMessage) {
    this.root = root;
    this.badgeChoiceLayout = badgeChoiceLayout;
    this.listView = listView;
    this.nextBadges = nextBadges;
    this.previousBadges = previousBadges;
    this.selectBadgeMessage = selectBadgeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BadgePickerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params, and false keeps
    // inflateWithParent from calling addView on the null parent.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static BadgePickerviewLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view yet; addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    final View view = inflater.inflate(R.layout.badge_pickerview_layout, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static BadgePickerviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the ID
    // just tried: if nextBadges is absent, id equals R.id.nextBadges and the message names that
    // entry.
    missingId: {
      id = R.id.badgeChoiceLayout;
      RelativeLayout badgeChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeChoiceLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nextBadges;
      ImageView nextBadges = ViewBindings.findChildViewById(rootView, id);
      if (nextBadges == null) {
        break missingId;
      }

      id = R.id.previousBadges;
      ImageView previousBadges = ViewBindings.findChildViewById(rootView, id);
      if (previousBadges == null) {
        break missingId;
      }

      id = R.id.selectBadgeMessage;
      TextView selectBadgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (selectBadgeMessage == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new BadgePickerviewLayoutBinding((LinearLayout) rootView, badgeChoiceLayout,
          listView, nextBadges, previousBadges, selectBadgeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
