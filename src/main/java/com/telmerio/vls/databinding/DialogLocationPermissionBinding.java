/*
 * Wraps the dialog_location_permission layout with a typed binding: a LinearLayout root, a message
 * TextView and two Buttons, noLocation and yesLocation. Callers get an instance from inflate,
 * which creates the views and defers to bind, or from bind on a tree they already have; every
 * field is non-null once construction succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class DialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationPermissionMessage;

  @NonNull
  public final Button noLocation;

  @NonNull
  public final Button yesLocation;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found in
   * the tree.
   */
  private DialogLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationPermissionMessage, @NonNull Button noLocation,
      @NonNull Button yesLocation) {
    this.rootView = rootView;
    this.locationPermissionMessage = locationPermissionMessage;
    this.noLocation = noLocation;
    this.yesLocation = yesLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so that the inflated root gets layout params
    // matching parent; attachToRoot stays false so the return value is the root itself.
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      // Lookup order is message, noLocation, yesLocation; the first absent view stops the search
      // and its ID is reported.
      id = R.id.locationPermissionMessageTextView;
      TextView locationPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionMessage == null) {
        break missingId;
      }

      id = R.id.noLocation;
      Button noLocation = ViewBindings.findChildViewById(rootView, id);
      if (noLocation == null) {
        break missingId;
      }

      id = R.id.yesLocation;
      Button yesLocation = ViewBindings.findChildViewById(rootView, id);
      if (yesLocation == null) {
        break missingId;
      }

      return new DialogLocationPermissionBinding((LinearLayout) rootView,
          locationPermissionMessage, noLocation, yesLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
