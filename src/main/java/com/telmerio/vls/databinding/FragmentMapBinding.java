/*
 * Gives typed access to the views of the fragment_map layout, including a nested binding for an
 * included sub-layout. The inflate overloads build the tree and pass it to bind, and bind can also
 * be called on a tree built elsewhere. bind looks up each required child by id in a fixed order
 * and wraps the included map layout in its own FragmentBaseMapBinding. It then constructs the
 * holder, or throws a NullPointerException naming the first id it could not find. All fields are
 * final and assigned once, so one holder corresponds to one view tree.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.ProgressBar;
import com.telmerio.vls.widget.ToastView;
import com.telmerio.vls.widget.alert.AlertView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AlertView alertView;

  @NonNull
  public final LinearLayout bluetoothLayout;

  /**
   * This ProgressBar is the app's own widget class from the widget package, not
   * android.widget.ProgressBar; the same holds for unlockProgressBar.
   */
  @NonNull
  public final ProgressBar bluetoothProgressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View dimBackgroundView;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final LinearLayout magicButton;

  @NonNull
  public final ImageView magicDownArrow;

  @NonNull
  public final ImageView magicImageView;

  @NonNull
  public final RelativeLayout magicLayout;

  @NonNull
  public final TextView magicTextView;

  @NonNull
  public final ImageView magicUpArrow;

  /**
   * Holds a binding, not a View. bind wraps the included layout's root in FragmentBaseMapBinding,
   * so that layout's children are reached through this field's own members.
   */
  @NonNull
  public final FragmentBaseMapBinding mapLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout ongoingTripCounterLayout;

  @NonNull
  public final TextView ongoingTripCounterTextView;

  @NonNull
  public final Button overflowButton;

  @NonNull
  public final ImageButton renderModeBikesButton;

  @NonNull
  public final ImageButton renderModeCargosButton;

  @NonNull
  public final ImageButton renderModeElectricalRemovableBatteryBikesButton;

  @NonNull
  public final LinearLayout renderModeLayout;

  @NonNull
  public final ImageButton renderModePlacesButton;

  @NonNull
  public final ImageView selfCareButton;

  /**
   * The field is camelCase while the resource id is selfcare_via_free_minutes. Renaming one does
   * not rename the other.
   */
  @NonNull
  public final TextView selfcareViaFreeMinutes;

  @NonNull
  public final CardView stopLayout;

  @NonNull
  public final Button stopMinuteButton;

  @NonNull
  public final ToastView toastLayout;

  @NonNull
  public final ProgressBar unlockProgressBar;

  /**
   * Filled from the id via_button, not from an id named viaButton.
   */
  @NonNull
  public final Button viaButton;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbouring parameters
   * share a type (ImageView, ImageButton, Button, LinearLayout), so a swapped pair would still
   * compile but would store the wrong view in a field.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout root, @NonNull AlertView alertView,
      @NonNull LinearLayout bluetoothLayout, @NonNull ProgressBar bluetoothProgressBar,
      @NonNull ConstraintLayout rootLayout, @NonNull View dimBackgroundView,
      @NonNull ImageView filterButton, @NonNull LinearLayout magicButton,
      @NonNull ImageView magicDownArrow, @NonNull ImageView magicImageView,
      @NonNull RelativeLayout magicLayout, @NonNull TextView magicTextView,
      @NonNull ImageView magicUpArrow, @NonNull FragmentBaseMapBinding mapLayout,
      @NonNull MotionLayout motionLayout, @NonNull LinearLayout ongoingTripCounterLayout,
      @NonNull TextView ongoingTripCounterTextView, @NonNull Button overflowButton,
      @NonNull ImageButton renderModeBikesButton, @NonNull ImageButton renderModeCargosButton,
      @NonNull ImageButton renderModeElectricalRemovableBatteryBikesButton,
      @NonNull LinearLayout renderModeLayout, @NonNull ImageButton renderModePlacesButton,
      @NonNull ImageView selfCareButton, @NonNull TextView selfcare_via_free_minutes,
      @NonNull CardView stopLayout, @NonNull Button stopMinuteButton,
      @NonNull ToastView toastLayout, @NonNull ProgressBar unlockProgressBar,
      @NonNull Button viaButton) {
    this.root = root;
    this.alertView = alertView;
    this.bluetoothLayout = bluetoothLayout;
    this.bluetoothProgressBar = bluetoothProgressBar;
    this.rootLayout = rootLayout;
    this.dimBackgroundView = dimBackgroundView;
    this.filterButton = filterButton;
    this.magicButton = magicButton;
    this.magicDownArrow = magicDownArrow;
    this.magicImageView = magicImageView;
    this.magicLayout = magicLayout;
    this.magicTextView = magicTextView;
    this.magicUpArrow = magicUpArrow;
    this.mapLayout = mapLayout;
    this.motionLayout = motionLayout;
    this.ongoingTripCounterLayout = ongoingTripCounterLayout;
    this.ongoingTripCounterTextView = ongoingTripCounterTextView;
    this.overflowButton = overflowButton;
    this.renderModeBikesButton = renderModeBikesButton;
    this.renderModeCargosButton = renderModeCargosButton;
    this.renderModeElectricalRemovableBatteryBikesButton = renderModeElectricalRemovableBatteryBikesButton;
    this.renderModeLayout = renderModeLayout;
    this.renderModePlacesButton = renderModePlacesButton;
    this.selfCareButton = selfCareButton;
    // The parameter keeps the id's snake_case spelling; only the field is camelCase.
    this.selfcareViaFreeMinutes = selfcare_via_free_minutes;
    this.stopLayout = stopLayout;
    this.stopMinuteButton = stopMinuteButton;
    this.toastLayout = toastLayout;
    this.unlockProgressBar = unlockProgressBar;
    this.viaButton = viaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attachment. With no parent,
    // the inflater derives no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's root itself, not
    // parent, while parent still supplies layout params. Attaching afterwards by hand requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block straight to the error path below, skipping the
    // constructor call.
    missingId: {
      id = R.id.alertView;
      AlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.bluetoothLayout;
      LinearLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.bluetoothProgressBar;
      ProgressBar bluetoothProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothProgressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, making rootLayout the same object as root. A root
      // of another type throws ClassCastException here, not the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.dimBackgroundView;
      View dimBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (dimBackgroundView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.magicButton;
      LinearLayout magicButton = ViewBindings.findChildViewById(rootView, id);
      if (magicButton == null) {
        break missingId;
      }

      id = R.id.magicDownArrow;
      ImageView magicDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (magicDownArrow == null) {
        break missingId;
      }

      id = R.id.magicImageView;
      ImageView magicImageView = ViewBindings.findChildViewById(rootView, id);
      if (magicImageView == null) {
        break missingId;
      }

      id = R.id.magicLayout;
      RelativeLayout magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      id = R.id.magicTextView;
      TextView magicTextView = ViewBindings.findChildViewById(rootView, id);
      if (magicTextView == null) {
        break missingId;
      }

      id = R.id.magicUpArrow;
      ImageView magicUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (magicUpArrow == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      // Looked up as a plain View, because this view is only passed on to the nested binding and
      // is never stored itself.
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // Only the view found under mapLayout is passed on. What FragmentBaseMapBinding.bind
      // requires of it is decided in that class.
      FragmentBaseMapBinding binding_mapLayout = FragmentBaseMapBinding.bind(mapLayout);

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.ongoingTripCounterLayout;
      LinearLayout ongoingTripCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTripCounterLayout == null) {
        break missingId;
      }

      id = R.id.ongoingTripCounterTextView;
      TextView ongoingTripCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTripCounterTextView == null) {
        break missingId;
      }

      id = R.id.overflowButton;
      Button overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.renderModeBikesButton;
      ImageButton renderModeBikesButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModeBikesButton == null) {
        break missingId;
      }

      id = R.id.renderModeCargosButton;
      ImageButton renderModeCargosButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModeCargosButton == null) {
        break missingId;
      }

      id = R.id.renderModeElectricalRemovableBatteryBikesButton;
      ImageButton renderModeElectricalRemovableBatteryBikesButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModeElectricalRemovableBatteryBikesButton == null) {
        break missingId;
      }

      id = R.id.renderModeLayout;
      LinearLayout renderModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (renderModeLayout == null) {
        break missingId;
      }

      id = R.id.renderModePlacesButton;
      ImageButton renderModePlacesButton = ViewBindings.findChildViewById(rootView, id);
      if (renderModePlacesButton == null) {
        break missingId;
      }

      id = R.id.selfCareButton;
      ImageView selfCareButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareButton == null) {
        break missingId;
      }

      // This id uses underscores, so it differs in spelling from the field it fills.
      id = R.id.selfcare_via_free_minutes;
      TextView selfcare_via_free_minutes = ViewBindings.findChildViewById(rootView, id);
      if (selfcare_via_free_minutes == null) {
        break missingId;
      }

      id = R.id.stopLayout;
      CardView stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.stopMinuteButton;
      Button stopMinuteButton = ViewBindings.findChildViewById(rootView, id);
      if (stopMinuteButton == null) {
        break missingId;
      }

      id = R.id.toastLayout;
      ToastView toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = R.id.unlockProgressBar;
      ProgressBar unlockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (unlockProgressBar == null) {
        break missingId;
      }

      // The id is via_button, while the parameter and field are named viaButton.
      id = R.id.via_button;
      Button viaButton = ViewBindings.findChildViewById(rootView, id);
      if (viaButton == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. rootView is cast again for root,
      // which yields the same object already held as rootLayout.
      return new FragmentMapBinding((ConstraintLayout) rootView, alertView, bluetoothLayout,
          bluetoothProgressBar, rootLayout, dimBackgroundView, filterButton, magicButton,
          magicDownArrow, magicImageView, magicLayout, magicTextView, magicUpArrow,
          binding_mapLayout, motionLayout, ongoingTripCounterLayout, ongoingTripCounterTextView,
          overflowButton, renderModeBikesButton, renderModeCargosButton,
          renderModeElectricalRemovableBatteryBikesButton, renderModeLayout, renderModePlacesButton,
          selfCareButton, selfcare_via_free_minutes, stopLayout, stopMinuteButton, toastLayout,
          unlockProgressBar, viaButton);
    }
    // Reached only via a break, so id still holds the last attempted id. For example, if
    // toastLayout is absent, id is R.id.toastLayout and the message ends with id/toastLayout, even
    // when views later in the order are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
