/*
 * Binds the cab form layout, whose root is a LinearLayout, to typed fields: a switch, two radio
 * buttons, five InputText fields, a TextView used as the locate control and a send button. Both
 * factory methods end in bind, which resolves each child by id and either returns a fully
 * populated binding or throws. Every field is final and set once in the private constructor, so
 * one binding always refers to the views of a single inflated tree.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat antiTheftSwitch;

  @NonNull
  public final InputText bikeNumberInput;

  @NonNull
  public final RadioButton cabPrivateRadioButton;

  @NonNull
  public final RadioButton cabPublicRadioButton;

  @NonNull
  public final InputText cityInput;

  @NonNull
  public final InputText commentInput;

  /**
   * Typed as TextView, not Button, so the layout may use any TextView there; a view of an
   * unrelated class would fail at its assignment in bind.
   */
  @NonNull
  public final TextView locateMeButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final InputText streetInput;

  @NonNull
  public final InputText zipCodeInput;

  /**
   * Argument order must match the call at the end of bind; the five InputText parameters share a
   * type, so swapping two would still compile but bind the wrong views.
   */
  private FragmentCabBinding(@NonNull LinearLayout rootLayout,
      @NonNull SwitchCompat antiTheftSwitch, @NonNull InputText bikeNumberInput,
      @NonNull RadioButton cabPrivateRadioButton, @NonNull RadioButton cabPublicRadioButton,
      @NonNull InputText cityInput, @NonNull InputText commentInput,
      @NonNull TextView locateMeButton, @NonNull Button sendButton, @NonNull InputText streetInput,
      @NonNull InputText zipCodeInput) {
    this.rootLayout = rootLayout;
    this.antiTheftSwitch = antiTheftSwitch;
    this.bikeNumberInput = bikeNumberInput;
    this.cabPrivateRadioButton = cabPrivateRadioButton;
    this.cabPublicRadioButton = cabPublicRadioButton;
    this.cityInput = cityInput;
    this.commentInput = commentInput;
    this.locateMeButton = locateMeButton;
    this.sendButton = sendButton;
    this.streetInput = streetInput;
    this.zipCodeInput = zipCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCabBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_cab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root that it must add
    // to a container itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentCabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight past the return to the exception
    // below, carrying the id that failed.
    missingId: {
      id = R.id.antiTheftSwitch;
      // findChildViewById returns null when no view has the id; a view found with the wrong class
      // fails here with ClassCastException instead.
      SwitchCompat antiTheftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (antiTheftSwitch == null) {
        break missingId;
      }

      id = R.id.bikeNumberInput;
      InputText bikeNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberInput == null) {
        break missingId;
      }

      id = R.id.cabPrivateRadioButton;
      RadioButton cabPrivateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cabPrivateRadioButton == null) {
        break missingId;
      }

      id = R.id.cabPublicRadioButton;
      RadioButton cabPublicRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cabPublicRadioButton == null) {
        break missingId;
      }

      id = R.id.cityInput;
      InputText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.commentInput;
      InputText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.locateMeButton;
      TextView locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.streetInput;
      InputText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.zipCodeInput;
      InputText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found, so a wrong root
      // class surfaces here, not earlier.
      return new FragmentCabBinding((LinearLayout) rootView, antiTheftSwitch, bikeNumberInput,
          cabPrivateRadioButton, cabPublicRadioButton, cityInput, commentInput, locateMeButton,
          sendButton, streetInput, zipCodeInput);
    }
    // If, for example, only cityInput is absent, the first four lookups succeed, id is
    // R.id.cityInput when the break runs, and the message names that entry; later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
