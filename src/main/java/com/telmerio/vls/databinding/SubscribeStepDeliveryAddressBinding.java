/*
 * Holds typed references to the six child views of the subscribe_step_delivery_address layout:
 * four InputText fields, a country Spinner and a validate Button, under a LinearLayout root. The
 * inflate methods build the tree and pass it to bind, which looks up each id and calls the private
 * constructor only when all six are present. The first missing id is reported through a
 * NullPointerException.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeStepDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This field and the other InputText fields must be the project InputText widget, or a subclass,
   * in the layout, because bind casts them to that type.
   */
  @NonNull
  public final InputText cityInput;

  @NonNull
  public final InputText complementAddressInput;

  /**
   * A framework Spinner; the view under R.id.countrySpinner must be a Spinner for the cast to
   * succeed.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final InputText streetInput;

  @NonNull
  public final Button validateDeliveryAddressButton;

  @NonNull
  public final InputText zipCodeInput;

  /**
   * The parameter order must match the call in bind. Four parameters are InputText, so swapping
   * two of them would still compile but wire each field to the wrong input.
   */
  private SubscribeStepDeliveryAddressBinding(@NonNull LinearLayout root,
      @NonNull InputText cityInput, @NonNull InputText complementAddressInput,
      @NonNull Spinner countrySpinner, @NonNull InputText streetInput,
      @NonNull Button validateDeliveryAddressButton, @NonNull InputText zipCodeInput) {
    this.root = root;
    this.cityInput = cityInput;
    this.complementAddressInput = complementAddressInput;
    this.countrySpinner = countrySpinner;
    this.streetInput = streetInput;
    this.validateDeliveryAddressButton = validateDeliveryAddressButton;
    this.zipCodeInput = zipCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeStepDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SubscribeStepDeliveryAddressBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so a non-null parent only supplies layout
    // parameters; the explicit addView call does the attaching. Asking to attach with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.subscribe_step_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeStepDeliveryAddressBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The lookups follow alphabetical id order, which also sets which id is reported. For example,
    // if both streetInput and zipCodeInput are missing, the break happens at streetInput, and that
    // is the name in the message.
    missingId: {
      id = R.id.cityInput;
      InputText cityInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.complementAddressInput;
      InputText complementAddressInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (complementAddressInput == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.streetInput;
      InputText streetInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.validateDeliveryAddressButton;
      Button validateDeliveryAddressButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateDeliveryAddressButton == null) {
        break missingId;
      }

      id = R.id.zipCodeInput;
      InputText zipCodeInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires a LinearLayout.
      return new SubscribeStepDeliveryAddressBinding((LinearLayout) rootView, cityInput,
          complementAddressInput, countrySpinner, streetInput, validateDeliveryAddressButton,
          zipCodeInput);
    }
    // getResourceName turns the failing id back into its package:type/entry name, for example one
    // ending in id/zipCodeInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
