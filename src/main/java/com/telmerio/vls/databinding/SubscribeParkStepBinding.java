/*
 * Holds typed references to the five child views of the subscribe_park_step layout: a
 * RelativeLayout row, a SwitchCompat, a TextView, a Spinner and a Button, all under a LinearLayout
 * root. The inflate methods create the tree and pass it to bind, which checks each id in turn and
 * builds the binding only if all are present. A missing view ends in a NullPointerException that
 * names its id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeParkStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as RelativeLayout; the cast in bind fails if the layout uses a different container for
   * R.id.parkEBike.
   */
  @NonNull
  public final RelativeLayout parkEBike;

  @NonNull
  public final SwitchCompat parkEBikeAutoSwitch;

  /**
   * Bound to the snake_case id park_ebike_text, unlike the camelCase ids of the other fields.
   */
  @NonNull
  public final TextView parkEBikeText;

  @NonNull
  public final Spinner parkSpinner;

  @NonNull
  public final Button validateStepParkButton;

  private SubscribeParkStepBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout parkEBike, @NonNull SwitchCompat parkEBikeAutoSwitch,
      @NonNull TextView parkEBikeText, @NonNull Spinner parkSpinner,
      @NonNull Button validateStepParkButton) {
    this.root = root;
    this.parkEBike = parkEBike;
    this.parkEBikeAutoSwitch = parkEBikeAutoSwitch;
    this.parkEBikeText = parkEBikeText;
    this.parkSpinner = parkSpinner;
    this.validateStepParkButton = validateStepParkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeParkStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SubscribeParkStepBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; it is attached below only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_park_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeParkStepBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path,
    // keeping the failing id in id.
    missingId: {
      id = R.id.parkEBike;
      RelativeLayout parkEBike = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (parkEBike == null) {
        break missingId;
      }

      id = R.id.parkEBikeAutoSwitch;
      SwitchCompat parkEBikeAutoSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (parkEBikeAutoSwitch == null) {
        break missingId;
      }

      id = R.id.park_ebike_text;
      TextView parkEBikeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkEBikeText == null) {
        break missingId;
      }

      id = R.id.parkSpinner;
      Spinner parkSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (parkSpinner == null) {
        break missingId;
      }

      id = R.id.validateStepParkButton;
      Button validateStepParkButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateStepParkButton == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast of rootView requires the layout root to
      // be a LinearLayout.
      return new SubscribeParkStepBinding((LinearLayout) rootView, parkEBike, parkEBikeAutoSwitch,
          parkEBikeText, parkSpinner, validateStepParkButton);
    }
    // For example, a missing spinner yields a message ending in id/parkSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
