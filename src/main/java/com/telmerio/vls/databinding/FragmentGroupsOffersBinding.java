/*
 * Binds the fragment_groups_offers layout, whose CoordinatorLayout root holds a RecyclerView and a
 * LoadingBar. inflateAttached inflates the tree and passes it to bind. bind looks up the two
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

public final class FragmentGroupsOffersBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final RecyclerView listView;

  public final LoadingBar loadingBar;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it and
   * getRoot() return the same object.
   */
  public final CoordinatorLayout coordinatorLayout;

  private FragmentGroupsOffersBinding(CoordinatorLayout root, RecyclerView listView,
      LoadingBar loadingBar, CoordinatorLayout coordinatorLayout) {
    this.root = root;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * During inflation the parent only provides layout parameters. The view joins the parent through
   * addView only when attach is true, which needs a non-null parent.
   */
  public static FragmentGroupsOffersBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.fragment_groups_offers, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentGroupsOffersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      // The root is taken as is, with no id check, so a root of another type fails here with
      // ClassCastException before the constructor runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      return new FragmentGroupsOffersBinding((CoordinatorLayout) rootView, listView, loadingBar, coordinatorLayout
          );
    }
    // id holds whichever of the two lookups failed, for example R.id.loadingBar if the list was
    // found but the bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentGroupsOffersBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
