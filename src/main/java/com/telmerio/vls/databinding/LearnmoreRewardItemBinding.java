/*
 * Binds one learnmore_reward_item row: a RelativeLayout root with two TextViews, pointsRewards and
 * rewardPoints. Both inflate paths end in bind, which looks the two children up in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LearnmoreRewardItemBinding implements ViewBinding {
  private final RelativeLayout root;

  public final TextView pointsRewards;

  public final TextView rewardPoints;

  private LearnmoreRewardItemBinding(RelativeLayout root, TextView pointsRewards,
      TextView rewardPoints) {
    this.root = root;
    this.pointsRewards = pointsRewards;
    this.rewardPoints = rewardPoints;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static LearnmoreRewardItemBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static LearnmoreRewardItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. The view is added
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.learnmore_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LearnmoreRewardItemBinding bind(View rootView) {
    final TextView pointsRewards;
    final TextView rewardPoints;
    int id;
    // Lookups run pointsRewardsTextView first, then rewardPtsTextView. If both are missing, only
    // the first is reported, because the block exits at the first null.
    missingId: {
      id = R.id.pointsRewardsTextView;
      pointsRewards = ViewBindings.findChildViewById(rootView, id);
      if (pointsRewards == null) {
        break missingId;
      }
      id = R.id.rewardPtsTextView;
      rewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardPoints == null) {
        break missingId;
      }
      // Casting rootView assumes a RelativeLayout root; any other type raises ClassCastException
      // instead of the missing-id error.
      return new LearnmoreRewardItemBinding((RelativeLayout) rootView, pointsRewards, rewardPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
