/*
 * Binds the views of the fragment_navigation layout, whose root is a DrawerLayout holding three
 * NavigationView instances, a logo area and a fragment container. The inflate overloads create the
 * tree and pass it to bind. bind finds each required child by id in a fixed order and either
 * returns the holder or throws, naming the first missing id. Fields are final and set once, so one
 * holder always refers to one tree.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final NavigationView bottomNavigationView;

  @NonNull
  public final ImageView cityLogoImageView;

  @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final NavigationView mainNavigationView;

  /**
   * Holds the container view only; the fragment it hosts is not reachable through this binding.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * navigationView, mainNavigationView and bottomNavigationView share a type, so only their ids
   * tell them apart. The constructor's parameter order must keep each one in its own field.
   */
  @NonNull
  public final NavigationView navigationView;

  private FragmentNavigationBinding(@NonNull DrawerLayout root,
      @NonNull NavigationView bottomNavigationView, @NonNull ImageView cityLogoImageView,
      @NonNull DrawerLayout rootLayout, @NonNull LinearLayout logoLayout,
      @NonNull NavigationView mainNavigationView, @NonNull FragmentContainerView navHostFragment,
      @NonNull NavigationView navigationView) {
    this.root = root;
    this.bottomNavigationView = bottomNavigationView;
    this.cityLogoImageView = cityLogoImageView;
    this.rootLayout = rootLayout;
    this.logoLayout = logoLayout;
    this.mainNavigationView = mainNavigationView;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so no layout params are derived
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the layout root rather than parent. Attaching by
    // hand afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and landing on
    // the error path.
    missingId: {
      id = R.id.bottomNavigationView;
      NavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.cityLogoImageView;
      ImageView cityLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cityLogoImageView == null) {
        break missingId;
      }

      // Casts the root rather than looking it up, so rootLayout is the same DrawerLayout as root.
      // A root of another type throws ClassCastException instead of the missing-view error.
      DrawerLayout rootLayout = (DrawerLayout) rootView;

      // The id logo_layout fills the camelCase field logoLayout.
      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.mainNavigationView;
      NavigationView mainNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationView == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentNavigationBinding((DrawerLayout) rootView, bottomNavigationView,
          cityLogoImageView, rootLayout, logoLayout, mainNavigationView, navHostFragment,
          navigationView);
    }
    // id still holds the lookup that returned null, so the message names the first missing view in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
