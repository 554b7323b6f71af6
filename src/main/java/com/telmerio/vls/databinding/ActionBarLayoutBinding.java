/*
 * Binds the action bar layout to its AppBarLayout and MaterialToolbar children. bind is its only
 * factory and there are no inflate helpers, so callers pass a view that is already inflated.
 */
package com.telmerio.vls.databinding;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarLayoutBinding implements ViewBinding {
 /**
  * Kept as a plain View, unlike the other bindings, so bind accepts any root type without a cast.
  */
 private final View rootView;

 public final AppBarLayout appBarLayout;

 public final MaterialToolbar toolbar;

 private ActionBarLayoutBinding(final View rootView, final AppBarLayout appBarLayout,
     final MaterialToolbar toolbar) {
	 this.rootView = rootView;
	 this.appBarLayout = appBarLayout;
	 this.toolbar = toolbar;
 }

 /**
  * @return the root view with all children.
  */
 @Override
 public View getRoot() {
  return this.rootView;
 }

 public static ActionBarLayoutBinding bind(final View rootView) {
  int id;
  missingId:
  {
   id = R.id.appBarLayout;
   final AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
   if (appBarLayout == null) break missingId;

   id = R.id.toolbar;
   final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
   if (toolbar == null) break missingId;

   return new ActionBarLayoutBinding(rootView, appBarLayout, toolbar);
  }
  // Reached only by break; getResourceName turns the last id tried into its resource name for the
  // message, so a missing toolbar names the toolbar id.
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
