/*
 * Holds typed references to 15 child views of the subscribe_payment_step layout, plus its
 * LinearLayout root. These cover a payment-method list and button, two opt-in checkboxes, a
 * promo-code input with valid and invalid texts, several informational texts and a validate
 * button. Both inflate overloads end in bind, which checks every id in a fixed order before
 * calling the private constructor. A missing child stops construction with a NullPointerException
 * that names the first absent id. Several field types are AppCompat or project widgets, so the
 * layout must use those exact classes or subclasses, or bind throws ClassCastException.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribePaymentStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A Button; the view under R.id.addOrChangePaymentMethod must be a Button or a subclass.
   */
  @NonNull
  public final Button addOrChangePaymentMethod;

  @NonNull
  public final TextView cgauTextView;

  @NonNull
  public final LinearLayout cgauView;

  @NonNull
  public final TextView downloadCGAUTextView;

  @NonNull
  public final TextView freeTextView;

  @NonNull
  public final TextView futurePaymentIndication;

  /**
   * This field and the next are typed as AppCompatCheckBox, so a plain framework CheckBox in the
   * layout would fail the cast in bind.
   */
  @NonNull
  public final AppCompatCheckBox optInPartnerCheckBox;

  @NonNull
  public final AppCompatCheckBox optInSystemCheckbox;

  @NonNull
  public final LinearLayout paymentMethodsLayout;

  /**
   * The view under this id must be a RecyclerView or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  /**
   * Must be the project InputText widget, matching the cast in bind.
   */
  @NonNull
  public final InputText promoCodeInput;

  @NonNull
  public final TextView promoCodeInvalidTextView;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final TextView promoCodeValidTextView;

  @NonNull
  public final Button validateStep5Button;

  /**
   * The parameter order must match the constructor call in bind. Many adjacent parameters share a
   * type, such as TextView or LinearLayout, so a reorder would still compile but would bind the
   * wrong views to the fields.
   */
  private SubscribePaymentStepBinding(@NonNull LinearLayout root,
      @NonNull Button addOrChangePaymentMethod, @NonNull TextView cgauTextView,
      @NonNull LinearLayout cgauView, @NonNull TextView downloadCGAUTextView,
      @NonNull TextView freeTextView, @NonNull TextView futurePaymentIndication,
      @NonNull AppCompatCheckBox optInPartnerCheckBox,
      @NonNull AppCompatCheckBox optInSystemCheckbox,
      @NonNull LinearLayout paymentMethodsLayout,
      @NonNull RecyclerView paymentMethodsRecyclerView, @NonNull InputText promoCodeInput,
      @NonNull TextView promoCodeInvalidTextView, @NonNull LinearLayout promoCodeLayout,
      @NonNull TextView promoCodeValidTextView, @NonNull Button validateStep5Button) {
    this.root = root;
    this.addOrChangePaymentMethod = addOrChangePaymentMethod;
    this.cgauTextView = cgauTextView;
    this.cgauView = cgauView;
    this.downloadCGAUTextView = downloadCGAUTextView;
    this.freeTextView = freeTextView;
    this.futurePaymentIndication = futurePaymentIndication;
    this.optInPartnerCheckBox = optInPartnerCheckBox;
    this.optInSystemCheckbox = optInSystemCheckbox;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.promoCodeInput = promoCodeInput;
    this.promoCodeInvalidTextView = promoCodeInvalidTextView;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeValidTextView = promoCodeValidTextView;
    this.validateStep5Button = validateStep5Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribePaymentStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload of the same name, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribePaymentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent provide layout parameters without adding the
    // view; the addView call below attaches it only when asked. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.subscribe_payment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribePaymentStepBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id naming the view
    // that was not found. Lookups run in the order written, so if promoCodeInput and
    // validateStep5Button are both absent, promoCodeInput is reported.
    missingId: {
      id = R.id.addOrChangePaymentMethod;
      Button addOrChangePaymentMethod = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addOrChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.cgauTextView;
      TextView cgauTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cgauTextView == null) {
        break missingId;
      }

      id = R.id.cgauView;
      LinearLayout cgauView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cgauView == null) {
        break missingId;
      }

      id = R.id.downloadCGAUTextView;
      TextView downloadCGAUTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadCGAUTextView == null) {
        break missingId;
      }

      id = R.id.freeTextView;
      TextView freeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTextView == null) {
        break missingId;
      }

      id = R.id.futurePaymentIndication;
      TextView futurePaymentIndication = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (futurePaymentIndication == null) {
        break missingId;
      }

      id = R.id.optInPartnerCheckBox;
      AppCompatCheckBox optInPartnerCheckBox =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (optInPartnerCheckBox == null) {
        break missingId;
      }

      id = R.id.optInSystemCheckbox;
      AppCompatCheckBox optInSystemCheckbox =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (optInSystemCheckbox == null) {
        break missingId;
      }

      id = R.id.paymentMethodsLayout;
      LinearLayout paymentMethodsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodsRecyclerView;
      RecyclerView paymentMethodsRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.promoCodeInput;
      InputText promoCodeInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.promoCodeInvalidTextView;
      TextView promoCodeInvalidTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInvalidTextView == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LinearLayout promoCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeValidTextView;
      TextView promoCodeValidTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeValidTextView == null) {
        break missingId;
      }

      id = R.id.validateStep5Button;
      Button validateStep5Button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateStep5Button == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned a view. The root cast needs a LinearLayout at
      // the top of the layout.
      return new SubscribePaymentStepBinding((LinearLayout) rootView, addOrChangePaymentMethod,
          cgauTextView, cgauView, downloadCGAUTextView, freeTextView, futurePaymentIndication,
          optInPartnerCheckBox, optInSystemCheckbox, paymentMethodsLayout, paymentMethodsRecyclerView,
          promoCodeInput, promoCodeInvalidTextView, promoCodeLayout, promoCodeValidTextView,
          validateStep5Button);
    }
    // For example, a missing second checkbox gives a message ending in id/optInSystemCheckbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
