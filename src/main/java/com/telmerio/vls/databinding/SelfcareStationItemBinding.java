/*
 * Binds the selfcare_station_item layout, a CardView root, to typed fields for its text, button,
 * guideline and container views, plus a nested binding for the map pin. inflate creates the layout
 * and hands its root to bind, and bind can also wrap an existing root. Lookups run in a fixed
 * order, and the first absent ID aborts with its resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfcareStationItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final LinearLayout layout;

  /**
   * A child binding rather than a View: bind wraps the pin_map view with CustomMapPinBinding, and
   * its own children are reached through this field.
   */
  @NonNull
  public final CustomMapPinBinding pinMap;

  @NonNull
  public final Button selfCareIUseItButton;

  @NonNull
  public final TextView stationDistanceText;

  @NonNull
  public final TextView stationNameText;

  @NonNull
  public final Guideline verticalCenterGuideline;

  private SelfcareStationItemBinding(@NonNull CardView root, @NonNull LinearLayout layout,
      @NonNull CustomMapPinBinding pinMap, @NonNull Button selfCareIUseItButton,
      @NonNull TextView stationDistanceText, @NonNull TextView stationNameText,
      @NonNull Guideline verticalCenterGuideline) {
    this.root = root;
    this.layout = layout;
    this.pinMap = pinMap;
    this.selfCareIUseItButton = selfCareIUseItButton;
    this.stationDistanceText = stationDistanceText;
    this.stationNameText = stationNameText;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static SelfcareStationItemBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; with attachToParent true the
    // container must be non-null for the addView call.
    View root = layoutInflater.inflate(R.layout.selfcare_station_item, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfcareStationItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Passes no container, so the root gets no parent layout parameters when it is inflated.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static SelfcareStationItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The pin is first fetched as a plain View and null-checked like the others, so a missing
      // pin_map reports its own ID before any nested binding is attempted.
      id = R.id.pin_map;
      View pinMap = ViewBindings.findChildViewById(rootView, id);
      if (pinMap == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever CustomMapPinBinding.bind does with the pin
      // happens even if a later view of this layout turns out to be missing.
      CustomMapPinBinding binding_pinMap = CustomMapPinBinding.bind(pinMap);

      id = R.id.self_care_i_use_it;
      Button selfCareIUseItButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareIUseItButton == null) {
        break missingId;
      }

      id = R.id.self_care_station_distance;
      TextView stationDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (stationDistanceText == null) {
        break missingId;
      }

      id = R.id.self_care_station_name;
      TextView stationNameText = ViewBindings.findChildViewById(rootView, id);
      if (stationNameText == null) {
        break missingId;
      }

      id = R.id.vertical_center_guideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // The cast to CardView is checked only after all six lookups succeed.
      return new SelfcareStationItemBinding((CardView) rootView, layout, binding_pinMap, selfCareIUseItButton, stationDistanceText, stationNameText, verticalCenterGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
