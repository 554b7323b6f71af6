/*
 * Exposes the app bar and toolbar of an already-inflated view tree as typed fields. Only bind
 * creates an instance, and with no inflate method here the caller must inflate the layout first
 * and pass its root.
 */
package com.telmerio.vls.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telmerio.vls.luxembourg.R;

public final class ActionBarLayoutMapBinding implements ViewBinding {
  private final View rootView;

  public final AppBarLayout appBarLayout;

  public final MaterialToolbar toolbar;

  private ActionBarLayoutMapBinding(View rootView, AppBarLayout appBarLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActionBarLayoutMapBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below. id is reassigned before every
    // lookup, so the message names the first view not found, e.g. the toolbar when only the app
    // bar exists.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActionBarLayoutMapBinding(rootView, appBarLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
