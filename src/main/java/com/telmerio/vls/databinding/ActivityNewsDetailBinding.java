/*
 * Gives typed access to the views of the activity_news_detail layout. Both inflate methods end in
 * bind, which casts the root, finds the fragment container among its descendants and returns an
 * instance holding both, or throws naming the missing id. contentLayout and the root are the same
 * view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final FragmentContainerView newsDetailFragment;

  private ActivityNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout,
      @NonNull FragmentContainerView newsDetailFragment) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.newsDetailFragment = newsDetailFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException,
    // not with the missing-view error.
    CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      id = R.id.newsDetailFragment;
      FragmentContainerView newsDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailFragment == null) {
        break missingId;
      }

      return new ActivityNewsDetailBinding((CoordinatorLayout) rootView,
          contentLayout, newsDetailFragment);
    }
    // id still holds R.id.newsDetailFragment here, and getResourceName turns it into its
    // package:id/newsDetailFragment name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
