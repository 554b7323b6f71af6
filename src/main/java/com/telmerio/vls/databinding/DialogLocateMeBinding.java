/*
 * Holds typed references into the dialog_locate_me layout: the root LinearLayout, the locateMe
 * Button and the proximityAlertMessage TextView. Either inflate overload produces the tree and
 * calls bind, which resolves both children by ID and builds the binding only when all are present.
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

public final class DialogLocateMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button locateMe;

  /**
   * Bound from R.id.proxymityAlertMessageTextView, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextView proximityAlertMessage;

  private DialogLocateMeBinding(@NonNull LinearLayout rootView, @NonNull Button locateMe,
      @NonNull TextView proximityAlertMessage) {
    this.rootView = rootView;
    this.locateMe = locateMe;
    this.proximityAlertMessage = proximityAlertMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocateMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocateMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_locate_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocateMeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      // The button is checked before the message view, so if both are missing the exception names
      // locateMeButton.
      id = R.id.locateMeButton;
      Button locateMe = ViewBindings.findChildViewById(rootView, id);
      if (locateMe == null) {
        break missingId;
      }

      id = R.id.proxymityAlertMessageTextView;
      TextView proximityAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (proximityAlertMessage == null) {
        break missingId;
      }

      return new DialogLocateMeBinding((LinearLayout) rootView, locateMe, proximityAlertMessage);
    }
    // Reached only through break missingId. At that point id holds the ID of the child that
    // findChildViewById did not find, and the failure surfaces as a NullPointerException rather
    // than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
