/*
 * Inflates or binds the activity_statistics layout. The binding holds the root CoordinatorLayout
 * twice, as the private root and as coordinator, plus the statistics fragment container looked up
 * beneath it. Every inflate path ends in bind, so the container check and the root cast apply to
 * all of them.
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

public final class ActivityStatisticsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final FragmentContainerView statisticsFragment;

  private ActivityStatisticsBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      FragmentContainerView statisticsFragment) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.statisticsFragment = statisticsFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent afterwards only when asked,
    // so inflate always returns the inflated view, never the parent.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStatisticsBinding bind(View rootView) {
    int id;
    missingId: {
      // Casting before the search means a wrong root type throws ClassCastException even when the
      // container is present. coordinator is the same object as the stored root.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.statisticsFragment;
      FragmentContainerView statisticsFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (statisticsFragment == null) {
        break missingId;
      }

      return new ActivityStatisticsBinding((CoordinatorLayout) rootView, coordinator, statisticsFragment);
    }
    // Only the container lookup can break here, so the message always names the statistics
    // container's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
