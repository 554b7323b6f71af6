/*
 * Binds R.layout.fragment_self_care_returned_bike_station to typed fields: a LinearLayout with a
 * station auto-complete field, a locate image, a title and a description, an editable container,
 * and cancel and validate buttons. The inflate overloads build that tree and pass its top view to
 * bind. bind looks up the seven children in a fixed order and throws on the first one missing. The
 * class name, layout name, field names and ids do not match one another, so map a field to its
 * view through the id used in bind.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareVelviLorStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the top view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout editableLayout;

  /**
   * Typed as an ImageView, not a Button; bound from self_care_returned_bike_locate_button.
   */
  @NonNull
  public final ImageView locateButton;

  /**
   * Set from the constructor parameter stationAutoCompleteText; the field keeps the full name of
   * its id, selfCareStationAutoCompleteText.
   */
  @NonNull
  public final MaterialAutoCompleteTextView selfCareStationAutoCompleteText;

  /**
   * Bound from selfCareStolenBikeDescription, and stolenBikeTitle from selfCareStolenBikeTitle.
   */
  @NonNull
  public final TextView stolenBikeDescription;

  @NonNull
  public final TextView stolenBikeTitle;

  @NonNull
  public final Button validateButton;

  private FragmentSelfCareVelviLorStationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull Button cancelButton,
      @NonNull LinearLayout editableLayout, @NonNull ImageView locateButton,
      @NonNull MaterialAutoCompleteTextView stationAutoCompleteText,
      @NonNull TextView stolenBikeDescription, @NonNull TextView stolenBikeTitle,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.editableLayout = editableLayout;
    this.locateButton = locateButton;
    this.selfCareStationAutoCompleteText = stationAutoCompleteText;
    this.stolenBikeDescription = stolenBikeDescription;
    this.stolenBikeTitle = stolenBikeTitle;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareVelviLorStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareVelviLorStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view for bind; attaching,
    // if asked, follows by hand.
    final View root = inflater.inflate(R.layout.fragment_self_care_returned_bike_station, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareVelviLorStationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the top view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The ids mix snake_case and camelCase, and this order decides which missing id is reported;
      // with both buttons absent, the message names cancel_self_care_returned_bike_button, not the
      // validate one.
      id = R.id.cancel_self_care_returned_bike_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layout_editable;
      LinearLayout editableLayout = ViewBindings.findChildViewById(rootView, id);
      if (editableLayout == null) {
        break missingId;
      }

      id = R.id.self_care_returned_bike_locate_button;
      ImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.selfCareStationAutoCompleteText;
      // The assignment casts the generic result to the Material Components
      // MaterialAutoCompleteTextView, so a view with this id of another class makes bind throw
      // ClassCastException.
      MaterialAutoCompleteTextView stationAutoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (stationAutoCompleteText == null) {
        break missingId;
      }

      id = R.id.selfCareStolenBikeDescription;
      TextView stolenBikeDescription = ViewBindings.findChildViewById(rootView, id);
      if (stolenBikeDescription == null) {
        break missingId;
      }

      id = R.id.selfCareStolenBikeTitle;
      TextView stolenBikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (stolenBikeTitle == null) {
        break missingId;
      }

      id = R.id.validate_self_care_returned_bike_button;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new FragmentSelfCareVelviLorStationBinding((LinearLayout) rootView, rootLayout,
          cancelButton, editableLayout, locateButton, stationAutoCompleteText,
          stolenBikeDescription, stolenBikeTitle, validateButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
