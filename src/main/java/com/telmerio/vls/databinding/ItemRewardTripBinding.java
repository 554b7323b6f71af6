/*
 * Binds the reward section of a trip item, a LinearLayout that holds a badge image, earned and
 * spent blocks each with a layout and two texts, a learn-more text and a badge reward text.
 * inflate builds the tree and bind finds nine children, taking rootLayout from the root itself.
 * Any missing child causes an error that names it.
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

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRewardTripBinding implements ViewBinding {
  /**
   * This is the outermost view, returned by getRoot; rootLayout below refers to the same object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView learnMoreTextView;

  @NonNull
  public final ImageView rewardsBadgeImageView;

  @NonNull
  public final RelativeLayout rewardsEarnedLayout;

  @NonNull
  public final TextView rewardsEarnedPointsTextView;

  @NonNull
  public final TextView rewardsEarnedTextView;

  /**
   * This is the root view itself, not a child. The layout's root carries this id, so bind casts
   * rootView instead of searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rewardsSpentLayout;

  @NonNull
  public final TextView rewardsSpentPointsTextView;

  @NonNull
  public final TextView rewardsSpentTextView;

  @NonNull
  public final TextView tripBadgeRewardTextView;

  /**
   * The constructor is private. Many arguments share a type, such as the earned and spent layouts
   * and texts, and are matched only by position, so reordering them would bind the wrong views
   * without any error.
   */
  private ItemRewardTripBinding(@NonNull LinearLayout root,
      @NonNull TextView learnMoreTextView, @NonNull ImageView rewardsBadgeImageView,
      @NonNull RelativeLayout rewardsEarnedLayout,
      @NonNull TextView rewardsEarnedPointsTextView, @NonNull TextView rewardsEarnedTextView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout rewardsSpentLayout,
      @NonNull TextView rewardsSpentPointsTextView, @NonNull TextView rewardsSpentTextView,
      @NonNull TextView tripBadgeRewardTextView) {
    this.root = root;
    this.learnMoreTextView = learnMoreTextView;
    this.rewardsBadgeImageView = rewardsBadgeImageView;
    this.rewardsEarnedLayout = rewardsEarnedLayout;
    this.rewardsEarnedPointsTextView = rewardsEarnedPointsTextView;
    this.rewardsEarnedTextView = rewardsEarnedTextView;
    this.rootLayout = rootLayout;
    this.rewardsSpentLayout = rewardsSpentLayout;
    this.rewardsSpentPointsTextView = rewardsSpentPointsTextView;
    this.rewardsSpentTextView = rewardsSpentTextView;
    this.tripBadgeRewardTextView = tripBadgeRewardTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRewardTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params and the item is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent then decides whether addView
    // runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTripBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out with id naming the view it was searching for, which the code
    // after the block turns into an error.
    missingId: {
      id = R.id.learnMoreTextView;
      TextView learnMoreTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.learnMoreTextView);
      if (learnMoreTextView == null) {
        break missingId;
      }

      id = R.id.rewardsBadgeImageView;
      ImageView rewardsBadgeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rewardsBadgeImageView);
      if (rewardsBadgeImageView == null) {
        break missingId;
      }

      id = R.id.rewardsEarnedLayout;
      RelativeLayout rewardsEarnedLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rewardsEarnedLayout);
      if (rewardsEarnedLayout == null) {
        break missingId;
      }

      id = R.id.rewardsEarnedPointsTextView;
      TextView rewardsEarnedPointsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewardsEarnedPointsTextView);
      if (rewardsEarnedPointsTextView == null) {
        break missingId;
      }

      id = R.id.rewardsEarnedTextView;
      TextView rewardsEarnedTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewardsEarnedTextView);
      if (rewardsEarnedTextView == null) {
        break missingId;
      }

      // Because this step does no lookup and leaves id unchanged, it can only fail with
      // ClassCastException, never with the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rewardsSpentLayout;
      RelativeLayout rewardsSpentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rewardsSpentLayout);
      if (rewardsSpentLayout == null) {
        break missingId;
      }

      id = R.id.rewardsSpentPointsTextView;
      TextView rewardsSpentPointsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewardsSpentPointsTextView);
      if (rewardsSpentPointsTextView == null) {
        break missingId;
      }

      id = R.id.rewardsSpentTextView;
      TextView rewardsSpentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rewardsSpentTextView);
      if (rewardsSpentTextView == null) {
        break missingId;
      }

      id = R.id.tripBadgeRewardTextView;
      TextView tripBadgeRewardTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tripBadgeRewardTextView);
      if (tripBadgeRewardTextView == null) {
        break missingId;
      }

      // The return is reached only after all nine lookups have succeeded.
      return new ItemRewardTripBinding((LinearLayout) rootView, learnMoreTextView,
          rewardsBadgeImageView, rewardsEarnedLayout, rewardsEarnedPointsTextView,
          rewardsEarnedTextView, rootLayout, rewardsSpentLayout, rewardsSpentPointsTextView,
          rewardsSpentTextView, tripBadgeRewardTextView);
    }
    // For example, if the spent points text is missing, the five earned-side lookups and the spent
    // layout lookup pass first, and the message ends in id/rewardsSpentPointsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
