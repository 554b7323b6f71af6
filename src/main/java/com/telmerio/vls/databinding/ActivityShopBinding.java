/*
 * Wraps the view tree of the shop screen layout in one object whose public final fields point
 * straight at its child views, so callers need no further id lookups. Callers either inflate the
 * layout through inflate or inflateAndAttach, which both end in bind, or call bind directly on a
 * tree they already inflated. bind resolves every required id below the root and throws at the
 * first one it cannot find, so a returned binding never holds a null field. The root must be a
 * CoordinatorLayout; it is exposed both through getRoot and through the coordinatorLayout field.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout/activity_shop.xml
 */
public final class ActivityShopBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the top view of the tree that bind received, cast to
   * CoordinatorLayout; it is the same object as coordinatorLayout.
   */
  private final CoordinatorLayout root;

  /**
   * Every public view field is assigned once in the constructor and, because bind rejects any
   * missing id, is never null on an instance that bind returns.
   */
  public final ImageView batteryImageView;

  public final RelativeLayout batteryLayout;

  public final TextView batteryTitle;

  /**
   * Not a child lookup: bind takes this straight from the root view, so it always refers to the
   * same instance as root.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout detailShopInfos;

  public final TextView extraInfoTextView;

  public final RecyclerView recyclerView;

  public final ImageButton reportProblemButton;

  public final ImageView separator;

  public final TextView shopAddress;

  public final ImageView solneRioImageView;

  public final TextView solneRioTitle;

  public final ImageView shopImageView;

  public final TextView shopName;

  public final LinearLayout shopTitleLayout;

  public final ImageView vldImageView;

  public final RelativeLayout vldLayout;

  public final TextView vldTitle;

  /**
   * Private, so bind is the only way to build an instance; the arguments must follow the field
   * order exactly, since several share a type and a swap would compile silently.
   */
  private ActivityShopBinding(CoordinatorLayout root, ImageView batteryImageView,
      RelativeLayout batteryLayout, TextView batteryTitle, CoordinatorLayout coordinatorLayout,
      LinearLayout detailShopInfos, TextView extraInfoTextView, RecyclerView recyclerView,
      ImageButton reportProblemButton, ImageView separator, TextView shopAddress,
      ImageView solneRioImageView, TextView solneRioTitle, ImageView shopImageView,
      TextView shopName, LinearLayout shopTitleLayout, ImageView vldImageView,
      RelativeLayout vldLayout, TextView vldTitle) {
    this.root = root;
    this.batteryImageView = batteryImageView;
    this.batteryLayout = batteryLayout;
    this.batteryTitle = batteryTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.detailShopInfos = detailShopInfos;
    this.extraInfoTextView = extraInfoTextView;
    this.recyclerView = recyclerView;
    this.reportProblemButton = reportProblemButton;
    this.separator = separator;
    this.shopAddress = shopAddress;
    this.solneRioImageView = solneRioImageView;
    this.solneRioTitle = solneRioTitle;
    this.shopImageView = shopImageView;
    this.shopName = shopName;
    this.shopTitleLayout = shopTitleLayout;
    this.vldImageView = vldImageView;
    this.vldLayout = vldLayout;
    this.vldTitle = vldTitle;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Convenience for a screen that owns the whole tree: with no parent, the root's layout
   * parameters from the XML are not resolved against any container.
   */
  public static ActivityShopBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflation is always done with attachToRoot false, and attaching is a separate addView step, so
   * the returned root is the layout's own root rather than the parent.
   */
  public static ActivityShopBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here, even with false, lets the inflater build layout parameters suited to
    // that parent type for the root view.
    final View rootView = inflater.inflate(R.layout.activity_shop, parent, false);

    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this call throws a
      // NullPointerException before bind runs.
      parent.addView(rootView);
    }

    return bind(rootView);
  }

  /**
   * Looks up each required id among the descendants of rootView with
   * ViewBindings.findChildViewById and checks them one at a time. The first missing id aborts with
   * an exception, so later views are never searched. A view that is found under the right id but
   * has a different class fails with a ClassCastException at the assignment.
   */
  public static ActivityShopBinding bind(View rootView) {
    int id;

    // id is reassigned before each lookup so the shared error path can name the exact id that
    // failed.
    id = R.id.batteryImageView;
    final ImageView batteryImageView = ViewBindings.findChildViewById(rootView, R.id.batteryImageView);

    if (batteryImageView == null) {
      // getResourceName turns the numeric id into its readable package:type/entry name for the
      // message.
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.batteryLayout;
    final RelativeLayout batteryLayout = ViewBindings.findChildViewById(rootView, R.id.batteryLayout);

    if (batteryLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.batteryTitle;
    final TextView batteryTitle = ViewBindings.findChildViewById(rootView, R.id.batteryTitle);

    if (batteryTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The root itself carries this view, so it is cast rather than searched; a root that is not a
    // CoordinatorLayout throws ClassCastException here.
    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    id = R.id.detail_shop_infos;
    final LinearLayout detailShopInfos = ViewBindings.findChildViewById(rootView, R.id.detail_shop_infos);

    if (detailShopInfos == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.extraInfoTextView;
    final TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, R.id.extraInfoTextView);

    if (extraInfoTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.recyclerView;
    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);

    if (recyclerView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.reportProblemButton;
    final ImageButton reportProblemButton = ViewBindings.findChildViewById(rootView, R.id.reportProblemButton);

    if (reportProblemButton == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.separator;
    final ImageView separator = ViewBindings.findChildViewById(rootView, R.id.separator);

    if (separator == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.shopAddress;
    final TextView shopAddress = ViewBindings.findChildViewById(rootView, R.id.shopAddress);

    if (shopAddress == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.solneRioImageView;
    final ImageView solneRioImageView = ViewBindings.findChildViewById(rootView, R.id.solneRioImageView);

    if (solneRioImageView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.solneRioTitle;
    final TextView solneRioTitle = ViewBindings.findChildViewById(rootView, R.id.solneRioTitle);

    if (solneRioTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.shopImageView;
    final ImageView shopImageView = ViewBindings.findChildViewById(rootView, R.id.shopImageView);

    if (shopImageView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.shopName;
    final TextView shopName = ViewBindings.findChildViewById(rootView, R.id.shopName);

    if (shopName == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.shopTitleLayout;
    final LinearLayout shopTitleLayout = ViewBindings.findChildViewById(rootView, R.id.shopTitleLayout);

    if (shopTitleLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.vldImageView;
    final ImageView vldImageView = ViewBindings.findChildViewById(rootView, R.id.vldImageView);

    if (vldImageView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.vldLayout;
    final RelativeLayout vldLayout = ViewBindings.findChildViewById(rootView, R.id.vldLayout);

    if (vldLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.vldTitle;
    final TextView vldTitle = ViewBindings.findChildViewById(rootView, R.id.vldTitle);

    if (vldTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // rootView is passed twice, once as root and once through coordinatorLayout, because both
    // fields point to the same view.
    return new ActivityShopBinding(
        (CoordinatorLayout) rootView,
        batteryImageView,
        batteryLayout,
        batteryTitle,
        coordinatorLayout,
        detailShopInfos,
        extraInfoTextView,
        recyclerView,
        reportProblemButton,
        separator,
        shopAddress,
        solneRioImageView,
        solneRioTitle,
        shopImageView,
        shopName,
        shopTitleLayout,
        vldImageView,
        vldLayout,
        vldTitle
        );
  }
}
