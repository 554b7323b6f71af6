/*
 * Gives typed access to the fragment_selfcare_stolen_bike layout: title and description texts, a
 * card, a theft-type spinner, a description input, an editable section, and next and cancel
 * buttons. Inflation and binding share one path, inflate then bind, where bind checks eight child
 * ids in order and throws at the first one missing. The LinearLayout root is kept both as the
 * private rootView behind getRoot and as the public rootLayout.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfcareStolenBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, cast once at the start of bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  /**
   * Bound from the id layout_editable. Several fields here carry names unlike their ids, so search
   * the layout by the ids used in bind.
   */
  @NonNull
  public final LinearLayout editableLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final InputText descriptionInput;

  /**
   * Bound from the id selfcare_thef_type_spinner.
   */
  @NonNull
  public final AppCompatSpinner theftTypeSpinner;

  private FragmentSelfcareStolenBikeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull Button cancelButton,
      @NonNull LinearLayout editableLayout, @NonNull Button nextButton,
      @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull CardView cardView,
      @NonNull InputText descriptionInput, @NonNull AppCompatSpinner theftTypeSpinner) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.editableLayout = editableLayout;
    this.nextButton = nextButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.cardView = cardView;
    this.descriptionInput = descriptionInput;
    this.theftTypeSpinner = theftTypeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfcareStolenBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfcareStolenBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selfcare_stolen_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfcareStolenBikeBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException here, before any child is looked up.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    // Lookups run in this fixed order and each assigns id first, so the exception below always
    // names the earliest missing view. For example, if both the cancel and next buttons were
    // absent, only cancelSelfcareStolenBikeButton would be reported.
    missingId: {
      id = R.id.cancelSelfcareStolenBikeButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layout_editable;
      LinearLayout editableLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editableLayout == null) {
        break missingId;
      }

      id = R.id.nextSelfcareStolenBikeButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.selfCareStolenBikeDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.selfCareStolenBikeTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.selfcare_card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.selfcare_description_edit_text;
      InputText descriptionInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.selfcare_thef_type_spinner;
      AppCompatSpinner theftTypeSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (theftTypeSpinner == null) {
        break missingId;
      }

      return new FragmentSelfcareStolenBikeBinding((LinearLayout) rootView, rootLayout, cancelButton,
          editableLayout, nextButton, descriptionText, titleText, cardView, descriptionInput,
          theftTypeSpinner);
    }
    // Resolves the numeric id to its package:type/name resource string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
