/*
 * Binds the activity_favorites_stations layout, rooted at a CoordinatorLayout, to a RecyclerView,
 * a LoadingBar and the root itself, which is stored again as coordinatorLayout. inflate reads the
 * layout and passes the root to bind. bind finds the two children by id before casting the root,
 * and a missing child ends in a NullPointerException that names it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFavoritesStationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * Not looked up: bind assigns the root view, so this equals getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The parameter order puts coordinatorLayout last, though it is the same view as root; bind
   * passes root in both places.
   */
  private ActivityFavoritesStationsBinding(@NonNull CoordinatorLayout root,
      @NonNull RecyclerView listView, @NonNull LoadingBar loadingBar,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.root = root;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFavoritesStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorites_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesStationsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
      int id;
      missingId: {
          // listView is checked before loadingBar, so when both are absent the message names
          // listView.
          id = R.id.listView;
          RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
          if (listView == null) {
              break missingId;
          }

          id = R.id.loadingBar;
          LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
          if (loadingBar == null) {
              break missingId;
          }

          // The cast follows both lookups, so missing children are reported before a wrong root
          // type can throw ClassCastException.
          CoordinatorLayout root = (CoordinatorLayout) rootView;

          return new ActivityFavoritesStationsBinding(root, listView, loadingBar, root);
      }
      // Only a break lands here, so id is the first of the two lookups that came back null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
