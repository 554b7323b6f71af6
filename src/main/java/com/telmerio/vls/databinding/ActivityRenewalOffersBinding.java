/*
 * Binds the activity_renewal_offers layout, exposing a container, two buttons and three linear
 * layouts under a CoordinatorLayout root. inflate and inflateAndAttach both pass the inflated root
 * to bind, which finds the six views in a fixed order. It builds the instance only if all six are
 * present. On the first missing view it stops and throws with that view's resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRenewalOffersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button crcButton;

  @NonNull
  public final LinearLayout errorRenewalContent;

  @NonNull
  public final Button homeBackButton;

  @NonNull
  public final LinearLayout offersContent;

  @NonNull
  public final LinearLayout renewalHeaderLayout;

  private ActivityRenewalOffersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull Button crcButton,
      @NonNull LinearLayout errorRenewalContent, @NonNull Button homeBackButton,
      @NonNull LinearLayout offersContent, @NonNull LinearLayout renewalHeaderLayout) {
    this.rootView = rootView;
    this.container = container;
    this.crcButton = crcButton;
    this.errorRenewalContent = errorRenewalContent;
    this.homeBackButton = homeBackButton;
    this.offersContent = offersContent;
    this.renewalHeaderLayout = renewalHeaderLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalOffersBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_renewal_offers, parent, false);
    // attachToParent true with a null parent fails here, since the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first and then searches below the root, and a null result breaks out
      // with id naming that view.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If container is found but crcButton is not, id is R.id.crcButton and the message ends in
      // id/crcButton, and the four later views are not searched.
      id = R.id.crcButton;
      Button crcButton = ViewBindings.findChildViewById(rootView, id);
      if (crcButton == null) {
        break missingId;
      }

      id = R.id.errorRenewalContent;
      LinearLayout errorRenewalContent = ViewBindings.findChildViewById(rootView, id);
      if (errorRenewalContent == null) {
        break missingId;
      }

      id = R.id.homeBackButton;
      Button homeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (homeBackButton == null) {
        break missingId;
      }

      id = R.id.offersContent;
      LinearLayout offersContent = ViewBindings.findChildViewById(rootView, id);
      if (offersContent == null) {
        break missingId;
      }

      id = R.id.renewalHeaderLayout;
      LinearLayout renewalHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewalHeaderLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so missing views are reported before a
      // wrong root type.
      return new ActivityRenewalOffersBinding((CoordinatorLayout) rootView, container, crcButton,
          errorRenewalContent, homeBackButton, offersContent, renewalHeaderLayout);
    }
    // Reached only through a break, never after the return, so id always names a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
