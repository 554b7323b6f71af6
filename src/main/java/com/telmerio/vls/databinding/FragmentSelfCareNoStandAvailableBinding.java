/*
 * Binds the self-care no-stand-available layout to typed fields: a CoordinatorLayout holding text
 * views, an image view and a RecyclerView of stations. Both inflate overloads build the tree from
 * R.layout.fragment_self_care_no_stand_available and pass its top view to bind. bind looks up the
 * six required children in a fixed order and throws on the first one absent. No public root field
 * is kept, so getRoot alone returns the CoordinatorLayout.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareNoStandAvailableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final TextView viaDescription;

  @NonNull
  public final ImageView viaHorizontalView;

  @NonNull
  public final TextView viaTitle;

  /**
   * Only the view itself is bound here; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView stationRecyclerView;

  private FragmentSelfCareNoStandAvailableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView description, @NonNull TextView fragmentTitle,
      @NonNull TextView viaDescription, @NonNull ImageView viaHorizontalView,
      @NonNull TextView viaTitle, @NonNull RecyclerView stationRecyclerView) {
    this.rootView = rootView;
    this.description = description;
    this.fragmentTitle = fragmentTitle;
    this.viaDescription = viaDescription;
    this.viaHorizontalView = viaHorizontalView;
    this.viaTitle = viaTitle;
    this.stationRecyclerView = stationRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareNoStandAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareNoStandAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view for bind rather than
    // the parent; attaching, if asked, is done next by hand.
    final View root = inflater.inflate(R.layout.fragment_self_care_no_stand_available, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareNoStandAvailableBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // No cast happens before the lookups here, so a root of the wrong type surfaces as a
      // ClassCastException only at construction, after all six children were found.
      id = R.id.selfCareNoStandAvailableDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.selfCareNoStandAvailableFragmentTitle;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.selfCareNoStandAvailableViaDescription;
      TextView viaDescription = ViewBindings.findChildViewById(rootView, id);
      if (viaDescription == null) {
        break missingId;
      }

      id = R.id.selfCareNoStandAvailableViaHorizontalView;
      ImageView viaHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (viaHorizontalView == null) {
        break missingId;
      }

      id = R.id.selfCareNoStandAvailableViaTitle;
      TextView viaTitle = ViewBindings.findChildViewById(rootView, id);
      if (viaTitle == null) {
        break missingId;
      }

      // The recycler is checked last; if every text and image view is present but it is not, id
      // still holds R.id.selfCareStationRecyclerView when the block is left, and the message names
      // it.
      id = R.id.selfCareStationRecyclerView;
      RecyclerView stationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stationRecyclerView == null) {
        break missingId;
      }

      return new FragmentSelfCareNoStandAvailableBinding((CoordinatorLayout) rootView, description,
          fragmentTitle, viaDescription, viaHorizontalView, viaTitle, stationRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
