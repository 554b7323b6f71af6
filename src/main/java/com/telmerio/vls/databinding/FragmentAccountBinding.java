/*
 * Gives typed access to the child views of the fragment_account layout, whose root must be a
 * CoordinatorLayout. The three-argument inflate builds the tree and hands it to bind, and the
 * one-argument inflate calls it with no parent. bind looks up fifteen children by id in a fixed
 * order, stopping and throwing at the first one missing. It stores the root twice: once as
 * rootCoordinatorLayout and once as the private root returned by getRoot. Fields are final, so one
 * binding belongs to one inflated tree.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountBinding implements ViewBinding {
    public final LinearLayout accountHeaderLayout;

    public final FrameLayout accountProfileLayout;

    public final NestedScrollView accountProfileScrollView;

    public final LinearLayout alertRibbon;

    public final ImageView alertRibbonArrow;

    public final TextView alertRibbonText;

    public final ImageView avatarImageView;

    public final LinearLayout contentLayout;

    public final TextView fullNameTextView;

    public final Button inviteButton;

    public final LoadingBar loadingBar;

    /**
     * Not a looked-up child: bind sets it to the root view itself, so it is the same object
     * getRoot returns.
     */
    public final CoordinatorLayout rootCoordinatorLayout;

    public final RecyclerView recyclerView;

    public final ImageView rewardImage;

    public final TextView rewardsEarnedPointsTextView;

    public final RelativeLayout rewardsLayout;

    /**
     * Same CoordinatorLayout as rootCoordinatorLayout; kept private to serve getRoot.
     */
    private final CoordinatorLayout root;

    /**
     * Parameters are positional and include several views of one type, so the call in bind must
     * keep this exact order or fields get the wrong views without a compile error.
     */
    private FragmentAccountBinding(CoordinatorLayout root, LinearLayout accountHeaderLayout,
                           FrameLayout accountProfileLayout,
                           NestedScrollView accountProfileScrollView, LinearLayout alertRibbon,
                           ImageView alertRibbonArrow, TextView alertRibbonText,
                           ImageView avatarImageView, LinearLayout contentLayout,
                           TextView fullNameTextView, Button inviteButton, LoadingBar loadingBar,
                           CoordinatorLayout rootCoordinatorLayout, RecyclerView recyclerView,
                           ImageView rewardImage, TextView rewardsEarnedPointsTextView,
                           RelativeLayout rewardsLayout) {
        this.root = root;
        this.accountHeaderLayout = accountHeaderLayout;
        this.accountProfileLayout = accountProfileLayout;
        this.accountProfileScrollView = accountProfileScrollView;
        this.alertRibbon = alertRibbon;
        this.alertRibbonArrow = alertRibbonArrow;
        this.alertRibbonText = alertRibbonText;
        this.avatarImageView = avatarImageView;
        this.contentLayout = contentLayout;
        this.fullNameTextView = fullNameTextView;
        this.inviteButton = inviteButton;
        this.loadingBar = loadingBar;
        this.rootCoordinatorLayout = rootCoordinatorLayout;
        this.recyclerView = recyclerView;
        this.rewardImage = rewardImage;
        this.rewardsEarnedPointsTextView = rewardsEarnedPointsTextView;
        this.rewardsLayout = rewardsLayout;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // Here the attaching variant is named inflate. Attach is false so that parent only
        // supplies layout params; addView below runs when attachToParent is true and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountBinding bind(View rootView) {
        int id;
        // id is updated before each lookup and left unchanged after a null, so the throw below
        // names the first missing view in this order. For example, if recyclerView is the first
        // absent one, id is R.id.recyclerView at the throw.
        missingId: {
            id = R.id.accountHeaderLayout;
            // Each lookup is cast before its null check, so a view with a matching id but another
            // type throws ClassCastException instead of the missing-view message.
            LinearLayout accountHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountHeaderLayout == null) {
                break missingId;
            }

            id = R.id.accountProfileLayout;
            FrameLayout accountProfileLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountProfileLayout == null) {
                break missingId;
            }

            id = R.id.accountProfileScrollView;
            NestedScrollView accountProfileScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (accountProfileScrollView == null) {
                break missingId;
            }

            id = R.id.alertRibbon;
            LinearLayout alertRibbon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (alertRibbon == null) {
                break missingId;
            }

            id = R.id.alertRibbonArrow;
            ImageView alertRibbonArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (alertRibbonArrow == null) {
                break missingId;
            }

            id = R.id.alertRibbonText;
            TextView alertRibbonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertRibbonText == null) {
                break missingId;
            }

            id = R.id.avatarImageView;
            ImageView avatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fullNameTextView;
            TextView fullNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fullNameTextView == null) {
                break missingId;
            }

            id = R.id.inviteButton;
            Button inviteButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // The root is cast here, between the lookups, without touching id; a root that is not
            // a CoordinatorLayout throws ClassCastException after the first eleven lookups succeed
            // and before recyclerView is searched.
            CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

            // id is set again here, so a missing recyclerView is reported under its own id rather
            // than loadingBar's.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rewardImage;
            ImageView rewardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = R.id.rewardsEarnedPointsTextView;
            TextView rewardsEarnedPointsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardsEarnedPointsTextView == null) {
                break missingId;
            }

            id = R.id.rewardsLayout;
            RelativeLayout rewardsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rewardsLayout == null) {
                break missingId;
            }

            // The root is passed twice, once as the getRoot value and once as
            // rootCoordinatorLayout, so both fields refer to the same view.
            return new FragmentAccountBinding((CoordinatorLayout) rootView, accountHeaderLayout, accountProfileLayout, accountProfileScrollView, alertRibbon, alertRibbonArrow, alertRibbonText, avatarImageView, contentLayout, fullNameTextView, inviteButton, loadingBar, rootCoordinatorLayout, recyclerView, rewardImage, rewardsEarnedPointsTextView, rewardsLayout);
        }
        // getResourceName converts the integer id into its package:id/name text for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with a null parent and no attaching, so the root has no parent layout params and
     * the caller must attach getRoot itself.
     */
    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
