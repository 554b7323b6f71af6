/*
 * Holds typed references to 24 child views of the subscribe_offer_step layout, plus its
 * LinearLayout root, for the screen code that fills and reads them. inflate and inflateAndAttach
 * build the view tree and hand it to bind, or callers may pass an existing root to bind directly.
 * bind looks up each id in a fixed order and stops at the first one it cannot find. All 24
 * references are known to be present before the private constructor runs, so no field is ever
 * null. Several fields carry names that differ from their layout ids, so a rename in the layout
 * must be matched in bind rather than in the field names.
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
import androidx.appcompat.widget.SwitchCompat;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps pointing at the views it was built with for its whole life.
 */
public final class SubscribeOfferStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to R.id.dateEndLT, not to an id named dateEndLabel.
   */
  @NonNull
  public final TextView dateEndLabel;

  /**
   * The view found under R.id.dateInput must be an InputText or a subclass, otherwise the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final InputText dateInput;

  /**
   * Bound to R.id.dateInputImage.
   */
  @NonNull
  public final ImageView dateInputIcon;

  /**
   * Bound to R.id.dateLT.
   */
  @NonNull
  public final TextView dateLabel;

  /**
   * Bound to R.id.dateLTLayout.
   */
  @NonNull
  public final LinearLayout dateLabelLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final TextView endDateTextView;

  /**
   * This field and the two that follow are bound to the snake_case ids offer_count_layout,
   * offer_count_minus and offer_count_plus.
   */
  @NonNull
  public final LinearLayout offerCountLayout;

  @NonNull
  public final ImageButton offerCountMinus;

  @NonNull
  public final ImageButton offerCountPlus;

  @NonNull
  public final TextView offerDescriptionTextView;

  @NonNull
  public final TextView offerPriceTextView;

  @NonNull
  public final TextView offerTitleTextView;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final LinearLayout quantityLayout;

  /**
   * Typed as RelativeLayout, so the layout must declare this id on a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout subscriptionBatteryOption;

  @NonNull
  public final TextView subscriptionBatteryOptionTextView;

  /**
   * Uses the AppCompat SwitchCompat type, so the view under this id must be a SwitchCompat, not a
   * framework Switch.
   */
  @NonNull
  public final SwitchCompat subscriptionBatterySwitch;

  @NonNull
  public final TextView ticketsNumberTV;

  @NonNull
  public final InputText timeInput;

  @NonNull
  public final ImageView timeInputImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final Button validateStep1Button;

  /**
   * The parameter order must match the call at the end of bind. Many neighbouring parameters share
   * a type, so swapping two of them, for example two TextViews, still compiles but silently wires
   * each field to the wrong view.
   */
  private SubscribeOfferStepBinding(@NonNull LinearLayout root, @NonNull TextView dateEndLabel,
      @NonNull InputText dateInput, @NonNull ImageView dateInputIcon, @NonNull TextView dateLabel,
      @NonNull LinearLayout dateLabelLayout, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout endDateLayout, @NonNull TextView endDateTextView,
      @NonNull LinearLayout offerCountLayout, @NonNull ImageButton offerCountMinus,
      @NonNull ImageButton offerCountPlus, @NonNull TextView offerDescriptionTextView,
      @NonNull TextView offerPriceTextView, @NonNull TextView offerTitleTextView,
      @NonNull TextView quantityLabel, @NonNull LinearLayout quantityLayout,
      @NonNull RelativeLayout subscriptionBatteryOption,
      @NonNull TextView subscriptionBatteryOptionTextView,
      @NonNull SwitchCompat subscriptionBatterySwitch, @NonNull TextView ticketsNumberTV,
      @NonNull InputText timeInput, @NonNull ImageView timeInputImage,
      @NonNull LinearLayout timeLayout, @NonNull Button validateStep1Button) {
    this.root = root;
    this.dateEndLabel = dateEndLabel;
    this.dateInput = dateInput;
    this.dateInputIcon = dateInputIcon;
    this.dateLabel = dateLabel;
    this.dateLabelLayout = dateLabelLayout;
    this.dateLayout = dateLayout;
    this.endDateLayout = endDateLayout;
    this.endDateTextView = endDateTextView;
    this.offerCountLayout = offerCountLayout;
    this.offerCountMinus = offerCountMinus;
    this.offerCountPlus = offerCountPlus;
    this.offerDescriptionTextView = offerDescriptionTextView;
    this.offerPriceTextView = offerPriceTextView;
    this.offerTitleTextView = offerTitleTextView;
    this.quantityLabel = quantityLabel;
    this.quantityLayout = quantityLayout;
    this.subscriptionBatteryOption = subscriptionBatteryOption;
    this.subscriptionBatteryOptionTextView = subscriptionBatteryOptionTextView;
    this.subscriptionBatterySwitch = subscriptionBatterySwitch;
    this.ticketsNumberTV = ticketsNumberTV;
    this.timeInput = timeInput;
    this.timeInputImage = timeInputImage;
    this.timeLayout = timeLayout;
    this.validateStep1Button = validateStep1Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeOfferStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SubscribeOfferStepBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so a non-null parent only lends its layout
    // parameters; attaching is done by the explicit addView call. With attachToParent true, parent
    // must not be null, or addView fails.
    View root = inflater.inflate(R.layout.subscribe_offer_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeOfferStepBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each lookup first stores its id in id and then breaks out of this block on null, so the
    // error path below always knows which view was missing. Lookups run in the order written, so
    // if both dateInput and timeInput are absent, dateInput is the one reported.
    missingId: {
      // The first lookup; on success, control falls through to the next id.
      id = R.id.dateEndLT;
      TextView dateEndLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateEndLabel == null) {
        break missingId;
      }

      id = R.id.dateInput;
      InputText dateInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.dateInputImage;
      ImageView dateInputIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateInputIcon == null) {
        break missingId;
      }

      id = R.id.dateLT;
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateLTLayout;
      LinearLayout dateLabelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLabelLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      LinearLayout endDateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.offer_count_layout;
      LinearLayout offerCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offerCountLayout == null) {
        break missingId;
      }

      id = R.id.offer_count_minus;
      ImageButton offerCountMinus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (offerCountMinus == null) {
        break missingId;
      }

      id = R.id.offer_count_plus;
      ImageButton offerCountPlus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (offerCountPlus == null) {
        break missingId;
      }

      id = R.id.offerDescriptionTextView;
      TextView offerDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.offerPriceTextView;
      TextView offerPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerPriceTextView == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      TextView offerTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTextView == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      TextView quantityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      LinearLayout quantityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      // From here on some casts are split across two lines only because of the long type and field
      // names; the logic is the same as in the earlier lookups.
      id = R.id.subscriptionBatteryOption;
      RelativeLayout subscriptionBatteryOption =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBatteryOption == null) {
        break missingId;
      }

      id = R.id.subscriptionBatteryOptionTextView;
      TextView subscriptionBatteryOptionTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBatteryOptionTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionBatterySwitch;
      SwitchCompat subscriptionBatterySwitch =
          (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBatterySwitch == null) {
        break missingId;
      }

      id = R.id.ticketsNumberTV;
      TextView ticketsNumberTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsNumberTV == null) {
        break missingId;
      }

      id = R.id.timeInput;
      InputText timeInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }

      id = R.id.timeInputImage;
      ImageView timeInputImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeInputImage == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.validateStep1Button;
      Button validateStep1Button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateStep1Button == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new SubscribeOfferStepBinding((LinearLayout) rootView, dateEndLabel, dateInput,
          dateInputIcon, dateLabel, dateLabelLayout, dateLayout, endDateLayout, endDateTextView,
          offerCountLayout, offerCountMinus, offerCountPlus, offerDescriptionTextView,
          offerPriceTextView, offerTitleTextView, quantityLabel, quantityLayout,
          subscriptionBatteryOption, subscriptionBatteryOptionTextView, subscriptionBatterySwitch,
          ticketsNumberTV, timeInput, timeInputImage, timeLayout, validateStep1Button);
    }
    // For example, if offer_count_plus is missing, the message ends in id/offer_count_plus,
    // because that was the last value stored in id before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
