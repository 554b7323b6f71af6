/*
 * Binds the fragment_subscriptions layout, exposing its RecyclerView and LoadingBar under a
 * CoordinatorLayout root that also appears as the public rootLayout. inflate forwards to
 * inflateInto with no parent, and inflateInto inflates and hands the tree to bind. bind finds the
 * two children by id, then casts the root. If a child is absent, it throws with the first missing
 * id's name.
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

public final class FragmentSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  private FragmentSubscriptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listView, @NonNull LoadingBar loadingBar,
      @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Cast after both lookups, so with a missing child the NullPointerException below wins over
      // a ClassCastException from a wrong root type.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new FragmentSubscriptionsBinding((CoordinatorLayout) rootView, listView, loadingBar,
          rootLayout);
    }
    // id is R.id.listView if the list was missing, otherwise R.id.loadingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
