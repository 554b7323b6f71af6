/*
 * Binds the trips layout, a CoordinatorLayout that holds a list and a loading bar. inflate builds
 * the tree and bind finds the two children, then exposes the root a second time as rootLayout.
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

public final class FragmentTripsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * This is the same object as root, because the layout's root view carries this id. bind
   * therefore takes it straight from rootView instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after both
   * lookups have succeeded.
   */
  private FragmentTripsBinding(@NonNull CoordinatorLayout root, @NonNull RecyclerView listView,
      @NonNull LoadingBar loadingBar, @NonNull CoordinatorLayout rootLayout) {
    this.root = root;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is left to addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out with id naming the missing view. Only listView and loadingBar are
    // searched for.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, R.id.loadingBar);
      if (loadingBar == null) {
        break missingId;
      }

      // There is no lookup and no id update here, so this step cannot raise the missing-view
      // error. A root of another type throws ClassCastException instead.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new FragmentTripsBinding((CoordinatorLayout) rootView, listView, loadingBar,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
