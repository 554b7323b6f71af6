/*
 * Inflates the activity_news layout, or binds an existing root. It exposes the root
 * CoordinatorLayout as coordinator and a fragment container found under it as
 * newsContainerFragment. Both inflate overloads finish in bind, so every path runs the same check
 * and fails the same way when the container is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class ActivityNewsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final FragmentContainerView newsContainerFragment;

  private ActivityNewsBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      FragmentContainerView newsContainerFragment) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.newsContainerFragment = newsContainerFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of the wrong type fails with
      // ClassCastException ahead of any id check. coordinator and the stored root are the same
      // object.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.newsContainerFragment;
      FragmentContainerView newsContainerFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (newsContainerFragment == null) {
        break missingId;
      }

      return new ActivityNewsBinding((CoordinatorLayout) rootView, coordinator, newsContainerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by break. id still holds the container's id, which is turned into its resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
