/*
 * Holds typed references to the views of the fragment_self_care_list layout: a NestedScrollView, a
 * LoadingBar, two RecyclerViews and a ViewPager2 each paired with a title and an ImageView, and a
 * StepperIndicatorView. inflate builds the tree and passes it to bind, which resolves twelve child
 * ids in order and throws on the first missing one. The root CoordinatorLayout is exposed twice,
 * through getRoot and the coordinatorLayout field, which hold the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;

/**
 * Only bind constructs instances, so each public final field holds a found view from the same
 * tree.
 */
public final class FragmentSelfCareListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * The field name matches the id R.id.SelfCareScrollView, capital S included.
   */
  @NonNull
  public final NestedScrollView SelfCareScrollView;

  /**
   * Not a separate view: bind fills it with rootView itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LoadingBar loadingBarSelfcare;

  @NonNull
  public final ImageView selfCareHorizontalListHorizontalView;

  @NonNull
  public final RecyclerView selfCareHorizontalListRecyclerView;

  @NonNull
  public final TextView selfCareHorizontalListTitle;

  @NonNull
  public final ImageView selfCareListHorizontalView;

  @NonNull
  public final RecyclerView selfCareListRecyclerView;

  @NonNull
  public final TextView selfCareListTitle;

  @NonNull
  public final ImageView selfCareOngoingTripsHorizontalView;

  @NonNull
  public final TextView selfCareOngoingTripsTitle;

  @NonNull
  public final ViewPager2 selfCareOngoingTripsViewPager;

  @NonNull
  public final StepperIndicatorView selfcareStepIndicator;

  /**
   * rootView and coordinatorLayout receive the same instance from bind; the constructor stores
   * both without comparing them.
   */
  private FragmentSelfCareListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView SelfCareScrollView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingBar loadingBarSelfcare,
      @NonNull ImageView selfCareHorizontalListHorizontalView,
      @NonNull RecyclerView selfCareHorizontalListRecyclerView,
      @NonNull TextView selfCareHorizontalListTitle,
      @NonNull ImageView selfCareListHorizontalView,
      @NonNull RecyclerView selfCareListRecyclerView, @NonNull TextView selfCareListTitle,
      @NonNull ImageView selfCareOngoingTripsHorizontalView,
      @NonNull TextView selfCareOngoingTripsTitle,
      @NonNull ViewPager2 selfCareOngoingTripsViewPager,
      @NonNull StepperIndicatorView selfcareStepIndicator) {
    this.root = rootView;
    this.SelfCareScrollView = SelfCareScrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingBarSelfcare = loadingBarSelfcare;
    this.selfCareHorizontalListHorizontalView = selfCareHorizontalListHorizontalView;
    this.selfCareHorizontalListRecyclerView = selfCareHorizontalListRecyclerView;
    this.selfCareHorizontalListTitle = selfCareHorizontalListTitle;
    this.selfCareListHorizontalView = selfCareListHorizontalView;
    this.selfCareListRecyclerView = selfCareListRecyclerView;
    this.selfCareListTitle = selfCareListTitle;
    this.selfCareOngoingTripsHorizontalView = selfCareOngoingTripsHorizontalView;
    this.selfCareOngoingTripsTitle = selfCareOngoingTripsTitle;
    this.selfCareOngoingTripsViewPager = selfCareOngoingTripsViewPager;
    this.selfcareStepIndicator = selfcareStepIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelfCareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout's CoordinatorLayout rather than
   * parent, which bind needs for its cast. When attachToParent is true the root is added by hand,
   * and parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSelfCareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_care_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the children of rootView, in field order, so the first missing view in
   * that order is the one named; a rootView that is not a ViewGroup makes the first lookup,
   * SelfCareScrollView, fail.
   */
  @NonNull
  public static FragmentSelfCareListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.SelfCareScrollView;
      NestedScrollView SelfCareScrollView = ViewBindings.findChildViewById(rootView, id);
      if (SelfCareScrollView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below
      // rootView and would never return the root itself. The cast sits after the first lookup, so
      // a ViewGroup root that is not a CoordinatorLayout throws ClassCastException here only once
      // SelfCareScrollView has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment rather than returning null.
      id = R.id.loadingBarSelfcare;
      LoadingBar loadingBarSelfcare = ViewBindings.findChildViewById(rootView, id);
      if (loadingBarSelfcare == null) {
        break missingId;
      }

      id = R.id.selfCareHorizontalListHorizontalView;
      ImageView selfCareHorizontalListHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (selfCareHorizontalListHorizontalView == null) {
        break missingId;
      }

      id = R.id.selfCareHorizontalListRecyclerView;
      RecyclerView selfCareHorizontalListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selfCareHorizontalListRecyclerView == null) {
        break missingId;
      }

      id = R.id.selfCareHorizontalListTitle;
      TextView selfCareHorizontalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareHorizontalListTitle == null) {
        break missingId;
      }

      id = R.id.selfCareListHorizontalView;
      ImageView selfCareListHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (selfCareListHorizontalView == null) {
        break missingId;
      }

      id = R.id.selfCareListRecyclerView;
      RecyclerView selfCareListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selfCareListRecyclerView == null) {
        break missingId;
      }

      id = R.id.selfCareListTitle;
      TextView selfCareListTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareListTitle == null) {
        break missingId;
      }

      id = R.id.selfCareOngoingTripsHorizontalView;
      ImageView selfCareOngoingTripsHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (selfCareOngoingTripsHorizontalView == null) {
        break missingId;
      }

      id = R.id.selfCareOngoingTripsTitle;
      TextView selfCareOngoingTripsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareOngoingTripsTitle == null) {
        break missingId;
      }

      id = R.id.selfCareOngoingTripsViewPager;
      ViewPager2 selfCareOngoingTripsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (selfCareOngoingTripsViewPager == null) {
        break missingId;
      }

      id = R.id.selfcareStepIndicator;
      StepperIndicatorView selfcareStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selfcareStepIndicator == null) {
        break missingId;
      }

      // The same coordinatorLayout reference is passed as both root and field, so getRoot() ==
      // coordinatorLayout on every instance.
      return new FragmentSelfCareListBinding(coordinatorLayout, SelfCareScrollView,
          coordinatorLayout, loadingBarSelfcare, selfCareHorizontalListHorizontalView,
          selfCareHorizontalListRecyclerView, selfCareHorizontalListTitle,
          selfCareListHorizontalView, selfCareListRecyclerView, selfCareListTitle,
          selfCareOngoingTripsHorizontalView, selfCareOngoingTripsTitle,
          selfCareOngoingTripsViewPager, selfcareStepIndicator);
    }
    // Resolves the id that stopped the block to its resource name, so the error names which of the
    // twelve views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
