/*
 * Inflates the activity_sponsorship layout, or wraps an existing root, and publishes the root
 * CoordinatorLayout as coordinator and the sponsorship fragment container found under it. The
 * inflate overloads differ only in parent handling and both delegate to bind, which returns a
 * binding only when the container lookup succeeds.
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

public final class ActivitySponsorshipBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final FragmentContainerView sponsorshipFragment;

  private ActivitySponsorshipBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      FragmentContainerView sponsorshipFragment) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.sponsorshipFragment = sponsorshipFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivitySponsorshipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySponsorshipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the new view proper layout params without attaching it.
    // Attachment is then done explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sponsorship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySponsorshipBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with ClassCastException,
      // not with the missing-view message. coordinator and the stored root are one object.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.sponsorshipFragment;
      FragmentContainerView sponsorshipFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipFragment == null) {
        break missingId;
      }

      return new ActivitySponsorshipBinding((CoordinatorLayout) rootView, coordinator, sponsorshipFragment);
    }
    // id here is the sponsorship container's id, resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
