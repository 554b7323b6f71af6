/*
 * Wraps the station detail screen layout in an object with one public field for each required
 * view: the title block, the address, the bike counts by kind, the place counts, a bikes list and
 * a loading bar. inflate and inflateAndAttach both inflate the layout without attaching it through
 * the inflater and then pass the root to bind. bind looks up every id below the root in a fixed
 * order, fails at the first one missing, and only then builds the binding. The root must be a
 * CoordinatorLayout; it is reachable both through getRoot and through coordinatorLayout, which are
 * the same view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout/activity_station.xml
 */
public final class ActivityStationBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the exact view bind received, cast to CoordinatorLayout.
   */
  private final CoordinatorLayout root;

  /**
   * Like every public field here, this is final, set once by the constructor, and non-null on any
   * instance that bind returns.
   */
  public final TextView address;

  public final ImageView banking;

  public final TextView bikesCargoTextView;

  /**
   * Layout and text-view fields for each bike kind are separate lookups; a layout is present even
   * when the caller hides it, since bind requires all of them.
   */
  public final LinearLayout bikesCargosLayout;

  public final LinearLayout bikesContainer;

  public final LinearLayout bikesElectricalsLayout;

  public final LinearLayout bikesElectricalsRemovableBatteryLayout;

  public final TextView bikesElectricalsRemovableBatteryTextView;

  public final TextView bikesElectricalsTextView;

  public final LinearLayout bikesLayout;

  public final LinearLayout bikesMechanicalLayout;

  /**
   * Only the view is bound here; the adapter and layout manager must be set by the caller before
   * the list shows anything.
   */
  public final RecyclerView bikesRecyclerView;

  public final TextView bikesTextView;

  public final ImageView bonus;

  /**
   * Taken from the root view rather than from a child, so it is always identical to root.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout detailStationInfos;

  /**
   * A LoadingBar from the core widget package; bind fails if the layout places a view of another
   * class under this id.
   */
  public final LoadingBar loadingBar;

  public final LinearLayout placesOverflowLayout;

  public final TextView placesOverflowTextView;

  public final TextView placesTextView;

  public final TextView pleaseSwipeTextView;

  public final ImageView separator;

  public final TextView stationNameTextView;

  public final TextView stationNumberTextView;

  public final ImageView stationStateImageView;

  public final LinearLayout stationTitleLayout;

  /**
   * Private and reached only through bind. The 26 view arguments must follow the field order
   * exactly: many share a type (TextView, LinearLayout, ImageView), so a swapped pair would
   * compile and bind the wrong views without any error.
   */
  private ActivityStationBinding(CoordinatorLayout root, TextView address, ImageView banking,
      TextView bikesCargoTextView, LinearLayout bikesCargosLayout, LinearLayout bikesContainer,
      LinearLayout bikesElectricalsLayout, LinearLayout bikesElectricalsRemovableBatteryLayout,
      TextView bikesElectricalsRemovableBatteryTextView, TextView bikesElectricalsTextView,
      LinearLayout bikesLayout, LinearLayout bikesMechanicalLayout, RecyclerView bikesRecyclerView,
      TextView bikesTextView, ImageView bonus, CoordinatorLayout coordinatorLayout,
      LinearLayout detailStationInfos, LoadingBar loadingBar, LinearLayout placesOverflowLayout,
      TextView placesOverflowTextView, TextView placesTextView, TextView pleaseSwipeTextView,
      ImageView separator, TextView stationNameTextView, TextView stationNumberTextView,
      ImageView stationStateImageView, LinearLayout stationTitleLayout) {
    this.root = root;
    this.address = address;
    this.banking = banking;
    this.bikesCargoTextView = bikesCargoTextView;
    this.bikesCargosLayout = bikesCargosLayout;
    this.bikesContainer = bikesContainer;
    this.bikesElectricalsLayout = bikesElectricalsLayout;
    this.bikesElectricalsRemovableBatteryLayout = bikesElectricalsRemovableBatteryLayout;
    this.bikesElectricalsRemovableBatteryTextView = bikesElectricalsRemovableBatteryTextView;
    this.bikesElectricalsTextView = bikesElectricalsTextView;
    this.bikesLayout = bikesLayout;
    this.bikesMechanicalLayout = bikesMechanicalLayout;
    this.bikesRecyclerView = bikesRecyclerView;
    this.bikesTextView = bikesTextView;
    this.bonus = bonus;
    this.coordinatorLayout = coordinatorLayout;
    this.detailStationInfos = detailStationInfos;
    this.loadingBar = loadingBar;
    this.placesOverflowLayout = placesOverflowLayout;
    this.placesOverflowTextView = placesOverflowTextView;
    this.placesTextView = placesTextView;
    this.pleaseSwipeTextView = pleaseSwipeTextView;
    this.separator = separator;
    this.stationNameTextView = stationNameTextView;
    this.stationNumberTextView = stationNumberTextView;
    this.stationStateImageView = stationStateImageView;
    this.stationTitleLayout = stationTitleLayout;
  }

  /**
   * Narrows ViewBinding.getRoot to CoordinatorLayout, so callers can use it directly as the
   * coordinator.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, for callers such as an activity that will install the root
   * themselves.
   */
  public static ActivityStationBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Keeps attaching separate from inflating, so the returned root is always the layout's own root
   * even when attachToParent is true.
   */
  public static ActivityStationBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent while leaving attachToRoot false lets the inflater produce layout
    // parameters matching that parent for the root.
    final View rootView = inflater.inflate(R.layout.activity_station, parent, false);

    // Precondition: parent is non-null whenever attachToParent is true; otherwise addView throws
    // before bind is reached.
    if (attachToParent) {
      parent.addView(rootView);
    }

    // Binding runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(rootView);
  }

  /**
   * For each id, ViewBindings.findChildViewById searches the descendants of rootView; the generic
   * result is cast to the declared field type. The first id that is not found ends the method with
   * a NullPointerException, so at most one missing id is reported per call, and lookups after it
   * are skipped.
   */
  public static ActivityStationBinding bind(View rootView) {
    // Shared by every check so that one error path can report whichever id was being resolved when
    // the lookup failed.
    int id;

    id = R.id.address;
    final TextView address = ViewBindings.findChildViewById(rootView, R.id.address);

    if (address == null) {
      // getResourceName gives the id's full package:type/entry name, which makes the message point
      // at the layout entry rather than a bare integer.
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.banking;
    final ImageView banking = ViewBindings.findChildViewById(rootView, R.id.banking);

    if (banking == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesCargoTextView;
    final TextView bikesCargoTextView = ViewBindings.findChildViewById(rootView, R.id.bikesCargoTextView);

    if (bikesCargoTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesCargosLayout;
    final LinearLayout bikesCargosLayout = ViewBindings.findChildViewById(rootView, R.id.bikesCargosLayout);

    if (bikesCargosLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesContainer;
    final LinearLayout bikesContainer = ViewBindings.findChildViewById(rootView, R.id.bikesContainer);

    if (bikesContainer == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesElectricalsLayout;
    final LinearLayout bikesElectricalsLayout = ViewBindings.findChildViewById(rootView, R.id.bikesElectricalsLayout);

    if (bikesElectricalsLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesElectricalsRemovableBatteryLayout;
    final LinearLayout bikesElectricalsRemovableBatteryLayout = ViewBindings.findChildViewById(rootView, R.id.bikesElectricalsRemovableBatteryLayout);

    if (bikesElectricalsRemovableBatteryLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesElectricalsRemovableBatteryTextView;
    final TextView bikesElectricalsRemovableBatteryTextView = ViewBindings.findChildViewById(rootView, R.id.bikesElectricalsRemovableBatteryTextView);

    if (bikesElectricalsRemovableBatteryTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesElectricalsTextView;
    final TextView bikesElectricalsTextView = ViewBindings.findChildViewById(rootView, R.id.bikesElectricalsTextView);

    if (bikesElectricalsTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesLayout;
    final LinearLayout bikesLayout = ViewBindings.findChildViewById(rootView, R.id.bikesLayout);

    if (bikesLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesMechanicalLayout;
    final LinearLayout bikesMechanicalLayout = ViewBindings.findChildViewById(rootView, R.id.bikesMechanicalLayout);

    if (bikesMechanicalLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesRecyclerView;
    final RecyclerView bikesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.bikesRecyclerView);

    if (bikesRecyclerView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bikesTextView;
    final TextView bikesTextView = ViewBindings.findChildViewById(rootView, R.id.bikesTextView);

    if (bikesTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.bonus;
    final ImageView bonus = ViewBindings.findChildViewById(rootView, R.id.bonus);

    if (bonus == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // No lookup: the root is the coordinator, so a root of another type throws ClassCastException
    // here, after the earlier lookups have passed.
    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    // The resource id is written with underscores while the field is camel case, so the two names
    // differ on purpose and must be kept in step by hand.
    id = R.id.detail_station_infos;
    final LinearLayout detailStationInfos = ViewBindings.findChildViewById(rootView, R.id.detail_station_infos);

    if (detailStationInfos == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.loadingBar;
    final LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.loadingBar);

    if (loadingBar == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.placesOverflowLayout;
    final LinearLayout placesOverflowLayout = ViewBindings.findChildViewById(rootView, R.id.placesOverflowLayout);

    if (placesOverflowLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The places text and its overflow variant are separate required views; both must exist even
    // if only one is shown at a time.
    id = R.id.placesOverflowTextView;
    final TextView placesOverflowTextView = ViewBindings.findChildViewById(rootView, R.id.placesOverflowTextView);

    if (placesOverflowTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.placesTextView;
    final TextView placesTextView = ViewBindings.findChildViewById(rootView, R.id.placesTextView);

    if (placesTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.pleaseSwipeTextView;
    final TextView pleaseSwipeTextView = ViewBindings.findChildViewById(rootView, R.id.pleaseSwipeTextView);

    if (pleaseSwipeTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.separator;
    final ImageView separator = ViewBindings.findChildViewById(rootView, R.id.separator);

    if (separator == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.stationNameTextView;
    final TextView stationNameTextView = ViewBindings.findChildViewById(rootView, R.id.stationNameTextView);

    if (stationNameTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.stationNumberTextView;
    final TextView stationNumberTextView = ViewBindings.findChildViewById(rootView, R.id.stationNumberTextView);

    if (stationNumberTextView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // Bound like the other images; what it displays is set by the caller.
    id = R.id.stationStateImageView;
    final ImageView stationStateImageView = ViewBindings.findChildViewById(rootView, R.id.stationStateImageView);

    if (stationStateImageView == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    id = R.id.stationTitleLayout;
    final LinearLayout stationTitleLayout = ViewBindings.findChildViewById(rootView, R.id.stationTitleLayout);

    if (stationTitleLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // rootView appears both as root and, through the earlier cast, as coordinatorLayout, so both
    // fields refer to one view.
    return new ActivityStationBinding(
        (CoordinatorLayout) rootView,
        address,
        banking,
        bikesCargoTextView,
        bikesCargosLayout,
        bikesContainer,
        bikesElectricalsLayout,
        bikesElectricalsRemovableBatteryLayout,
        bikesElectricalsRemovableBatteryTextView,
        bikesElectricalsTextView,
        bikesLayout,
        bikesMechanicalLayout,
        bikesRecyclerView,
        bikesTextView,
        bonus,
        coordinatorLayout,
        detailStationInfos,
        loadingBar,
        placesOverflowLayout,
        placesOverflowTextView,
        placesTextView,
        pleaseSwipeTextView,
        separator,
        stationNameTextView,
        stationNumberTextView,
        stationStateImageView,
        stationTitleLayout
        );
  }
}
