/*
 * Binds the offer_item layout. It has a LinearLayout root and an action layout with a choose
 * button. It also has text views for title, description, price, price-from, per-month price,
 * validity start and end and a not-eligible notice, plus an info image and a separator image.
 * inflate delegates to inflateAndAttach, which inflates without attaching and passes the root to
 * bind. bind resolves twelve children by id in a fixed order and returns a binding only when all
 * twelve exist, so every public field of a returned instance is non-null. Any absent child stops
 * the lookups and raises a NullPointerException naming it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferItemBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout actionLayout;

  public final Button chooseOffer;

  public final TextView description;

  /**
   * Bound to R.id.notEligibleOffer, a TextView.
   */
  public final TextView notEligibleOffer;

  /**
   * Bound to R.id.notEligibleOfferInformation; the field name is shorter than the id.
   */
  public final ImageView notEligibleInfo;

  /**
   * The three price fields map to priceFromTextView, pricePerMonthTextView and priceTextView
   * respectively.
   */
  public final TextView priceFrom;

  public final TextView pricePerMonth;

  public final TextView price;

  public final ImageView separator;

  public final TextView title;

  /**
   * validityEnd and validityStart map to validityEndTextView and validityStartTextView, which are
   * the last two lookups in bind.
   */
  public final TextView validityEnd;

  public final TextView validityStart;

  private OfferItemBinding(LinearLayout root, LinearLayout actionLayout, Button chooseOffer,
      TextView description, TextView notEligibleOffer, ImageView notEligibleInfo,
      TextView priceFrom, TextView pricePerMonth, TextView price, ImageView separator,
      TextView title, TextView validityEnd, TextView validityStart) {
    this.root = root;
    this.actionLayout = actionLayout;
    this.chooseOffer = chooseOffer;
    this.description = description;
    this.notEligibleOffer = notEligibleOffer;
    this.notEligibleInfo = notEligibleInfo;
    this.priceFrom = priceFrom;
    this.pricePerMonth = pricePerMonth;
    this.price = price;
    this.separator = separator;
    this.title = title;
    this.validityEnd = validityEnd;
    this.validityStart = validityStart;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static OfferItemBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static OfferItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation leaves the view detached, with parent only supplying layout parameters. It is
    // added below only when attachToParent is true, and a null parent then fails at addView.
    final View root = inflater.inflate(R.layout.offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfferItemBinding bind(View rootView) {
    final LinearLayout actionLayout;
    final Button chooseOffer;
    final TextView description;
    final TextView notEligibleOffer;
    final ImageView notEligibleInfo;
    final TextView priceFrom;
    final TextView pricePerMonth;
    final TextView price;
    final ImageView separator;
    final TextView title;
    final TextView validityEnd;
    final TextView validityStart;
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind. For example,
    // if validityEndTextView and validityStartTextView are both absent, ten lookups succeed, the
    // eleventh breaks out with id equal to R.id.validityEndTextView, and only that name is
    // reported.
    missingId: {
      id = R.id.actionLayout;
      actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      id = R.id.chooseOffer;
      chooseOffer = ViewBindings.findChildViewById(rootView, id);
      if (chooseOffer == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.notEligibleOffer;
      notEligibleOffer = ViewBindings.findChildViewById(rootView, id);
      if (notEligibleOffer == null) {
        break missingId;
      }
      // Although the field is named notEligibleInfo, the id looked up here is
      // notEligibleOfferInformation, and its view must be an ImageView.
      id = R.id.notEligibleOfferInformation;
      notEligibleInfo = ViewBindings.findChildViewById(rootView, id);
      if (notEligibleInfo == null) {
        break missingId;
      }
      id = R.id.priceFromTextView;
      priceFrom = ViewBindings.findChildViewById(rootView, id);
      if (priceFrom == null) {
        break missingId;
      }
      id = R.id.pricePerMonthTextView;
      pricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMonth == null) {
        break missingId;
      }
      id = R.id.priceTextView;
      price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.separator;
      separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.validityEndTextView;
      validityEnd = ViewBindings.findChildViewById(rootView, id);
      if (validityEnd == null) {
        break missingId;
      }
      id = R.id.validityStartTextView;
      validityStart = ViewBindings.findChildViewById(rootView, id);
      if (validityStart == null) {
        break missingId;
      }
      // The cast assumes a LinearLayout root; any other type raises ClassCastException even after
      // all twelve children were found.
      return new OfferItemBinding((LinearLayout) rootView, actionLayout, chooseOffer, description, notEligibleOffer, notEligibleInfo, priceFrom, pricePerMonth, price, separator, title, validityEnd, validityStart);
    }
    // Turns the failing id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
