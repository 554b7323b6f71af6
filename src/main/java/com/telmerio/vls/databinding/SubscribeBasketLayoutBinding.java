/*
 * Gives typed access to the 43 child views of an inflated layout whose root is a LinearLayout.
 * These are checkboxes, title and body text views and their enclosing layouts for badge, delivery,
 * offer, park, payment, proof and supplements groups, plus price, quantity and ticket-count views.
 * Both inflate methods create the view tree and hand it to bind. bind finds every child by id in a
 * fixed order and only then runs the private constructor, so a returned binding never holds a null
 * field. If any child is absent, bind stops at the first one and throws a NullPointerException
 * naming that id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and set once, and the class is final with a
 * private constructor. The static methods below are therefore the only way to obtain one.
 */
public final class SubscribeBasketLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the LinearLayout type rather than a
   * plain View. It is the same object that was passed to bind.
   */
  private final LinearLayout root;

  /**
   * Each field name matches the R.id constant bind uses to find it. Renaming an id in the layout
   * changes that constant, and bind's reference to it, along with the field.
   */
  public final CheckBox badgeCheckBox;

  public final LinearLayout badgeDetailsLayout;

  /**
   * badgeLayout and badgeDetailsLayout are found independently, each searched from the root rather
   * than through one another. A details layout therefore does not have to sit inside its group
   * layout for bind to succeed.
   */
  public final LinearLayout badgeLayout;

  public final TextView badgeTextView;

  public final TextView badgeTitleTextView;

  public final CheckBox deliveryCheckBox;

  public final LinearLayout deliveryDetailsLayout;

  public final LinearLayout deliveryLayout;

  public final TextView deliveryTextView;

  public final TextView deliveryTitleTextView;

  public final CheckBox offerCheckBox;

  public final LinearLayout offerDetailsLayout;

  public final LinearLayout offerLayout;

  public final TextView offerPriceTextView;

  public final TextView offerTextView;

  public final TextView offerTitleTextView;

  public final CheckBox parkCheckBox;

  public final LinearLayout parkDetailsLayout;

  public final LinearLayout parkLayout;

  public final TextView parkTextView;

  public final TextView parkTitleTextView;

  public final CheckBox paymentCheckBox;

  public final LinearLayout paymentDetailsLayout;

  public final LinearLayout paymentLayout;

  /**
   * Only the payment and supplements groups have a subtitle view, and supplements has no plain
   * text view at all. Code that walks over the groups cannot assume the same five members in each.
   */
  public final TextView paymentSubtitleTextView;

  public final TextView paymentTextView;

  public final TextView paymentTitleTextView;

  public final TextView priceOtherDetails;

  public final TextView promoCodePriceTextView;

  public final CheckBox proofCheckBox;

  public final LinearLayout proofDetailsLayout;

  public final LinearLayout proofLayout;

  public final TextView proofTextView;

  public final TextView proofTitleTextView;

  public final TextView quantityTV;

  public final TextView relatedOfferTitleTextView;

  public final CheckBox supplementsCheckBox;

  public final LinearLayout supplementsDetailsLayout;

  public final LinearLayout supplementsLayout;

  public final TextView supplementsSubtitleTextView;

  public final TextView supplementsTitleTextView;

  public final LinearLayout ticketsNumberLayout;

  public final TextView ticketsNumberTV;

  /**
   * Takes the root first, then the 43 children in alphabetical order of their ids, the same order
   * bind finds and passes them. Many parameters share a type, so swapping two of the same type
   * would compile and assign the wrong view to a field.
   */
  private SubscribeBasketLayoutBinding(LinearLayout root, CheckBox badgeCheckBox,
      LinearLayout badgeDetailsLayout, LinearLayout badgeLayout, TextView badgeTextView,
      TextView badgeTitleTextView, CheckBox deliveryCheckBox, LinearLayout deliveryDetailsLayout,
      LinearLayout deliveryLayout, TextView deliveryTextView, TextView deliveryTitleTextView,
      CheckBox offerCheckBox, LinearLayout offerDetailsLayout, LinearLayout offerLayout,
      TextView offerPriceTextView, TextView offerTextView, TextView offerTitleTextView,
      CheckBox parkCheckBox, LinearLayout parkDetailsLayout, LinearLayout parkLayout,
      TextView parkTextView, TextView parkTitleTextView, CheckBox paymentCheckBox,
      LinearLayout paymentDetailsLayout, LinearLayout paymentLayout,
      TextView paymentSubtitleTextView, TextView paymentTextView, TextView paymentTitleTextView,
      TextView priceOtherDetails, TextView promoCodePriceTextView, CheckBox proofCheckBox,
      LinearLayout proofDetailsLayout, LinearLayout proofLayout, TextView proofTextView,
      TextView proofTitleTextView, TextView quantityTV, TextView relatedOfferTitleTextView,
      CheckBox supplementsCheckBox, LinearLayout supplementsDetailsLayout,
      LinearLayout supplementsLayout, TextView supplementsSubtitleTextView,
      TextView supplementsTitleTextView, LinearLayout ticketsNumberLayout,
      TextView ticketsNumberTV) {
    // No null checks are made here; the non-null guarantee comes from bind calling this only after
    // every lookup succeeded.
    this.root = root;
    this.badgeCheckBox = badgeCheckBox;
    this.badgeDetailsLayout = badgeDetailsLayout;
    this.badgeLayout = badgeLayout;
    this.badgeTextView = badgeTextView;
    this.badgeTitleTextView = badgeTitleTextView;
    this.deliveryCheckBox = deliveryCheckBox;
    this.deliveryDetailsLayout = deliveryDetailsLayout;
    this.deliveryLayout = deliveryLayout;
    this.deliveryTextView = deliveryTextView;
    this.deliveryTitleTextView = deliveryTitleTextView;
    this.offerCheckBox = offerCheckBox;
    this.offerDetailsLayout = offerDetailsLayout;
    this.offerLayout = offerLayout;
    this.offerPriceTextView = offerPriceTextView;
    this.offerTextView = offerTextView;
    this.offerTitleTextView = offerTitleTextView;
    this.parkCheckBox = parkCheckBox;
    this.parkDetailsLayout = parkDetailsLayout;
    this.parkLayout = parkLayout;
    this.parkTextView = parkTextView;
    this.parkTitleTextView = parkTitleTextView;
    this.paymentCheckBox = paymentCheckBox;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.paymentLayout = paymentLayout;
    this.paymentSubtitleTextView = paymentSubtitleTextView;
    this.paymentTextView = paymentTextView;
    this.paymentTitleTextView = paymentTitleTextView;
    this.priceOtherDetails = priceOtherDetails;
    this.promoCodePriceTextView = promoCodePriceTextView;
    this.proofCheckBox = proofCheckBox;
    this.proofDetailsLayout = proofDetailsLayout;
    this.proofLayout = proofLayout;
    this.proofTextView = proofTextView;
    this.proofTitleTextView = proofTitleTextView;
    this.quantityTV = quantityTV;
    this.relatedOfferTitleTextView = relatedOfferTitleTextView;
    this.supplementsCheckBox = supplementsCheckBox;
    this.supplementsDetailsLayout = supplementsDetailsLayout;
    this.supplementsLayout = supplementsLayout;
    this.supplementsSubtitleTextView = supplementsSubtitleTextView;
    this.supplementsTitleTextView = supplementsTitleTextView;
    this.ticketsNumberLayout = ticketsNumberLayout;
    this.ticketsNumberTV = ticketsNumberTV;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast. It returns the
   * same root object on every call.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from and the view is attached nowhere. The caller must add getRoot() to a container itself.
   */
  public static SubscribeBasketLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  public static SubscribeBasketLayoutBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it. Adding happens just below, only when requested, and bind runs in both cases.
    View root = inflater.inflate(R.layout.subscribe_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view tree, not only one made by the inflate methods. The tree
   * must contain all 43 ids below rootView.
   */
  public static SubscribeBasketLayoutBinding bind(View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed. It is assigned before the first possible break, which satisfies Java's
    // definite-assignment rule at the getResourceName call.
    int id;
    // Any missing child view leaves this block with its id for the error below.
    missingId: {
      CheckBox badgeCheckBox;
      id = R.id.badgeCheckBox;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. The cast relies on the layout: a view with this id but a different class
      // throws ClassCastException rather than taking the missing-view path.
      badgeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (badgeCheckBox == null) {
        break missingId;
      }

      LinearLayout badgeDetailsLayout;
      id = R.id.badgeDetailsLayout;
      // Lookups run strictly in this order. If both badgeDetailsLayout and deliveryLayout were
      // absent, id would hold R.id.badgeDetailsLayout at the break and only that name would appear
      // in the exception. Once that view exists, the next run reports deliveryLayout.
      badgeDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeDetailsLayout == null) {
        break missingId;
      }

      LinearLayout badgeLayout;
      id = R.id.badgeLayout;
      badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      TextView badgeTextView;
      id = R.id.badgeTextView;
      badgeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      TextView badgeTitleTextView;
      id = R.id.badgeTitleTextView;
      badgeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleTextView == null) {
        break missingId;
      }

      CheckBox deliveryCheckBox;
      id = R.id.deliveryCheckBox;
      deliveryCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (deliveryCheckBox == null) {
        break missingId;
      }

      LinearLayout deliveryDetailsLayout;
      id = R.id.deliveryDetailsLayout;
      // Each local is declared inside the block, so none of the views found are visible after a
      // break. Nothing found before the failing lookup is kept or returned.
      deliveryDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsLayout == null) {
        break missingId;
      }

      LinearLayout deliveryLayout;
      id = R.id.deliveryLayout;
      deliveryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      TextView deliveryTextView;
      id = R.id.deliveryTextView;
      deliveryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextView == null) {
        break missingId;
      }

      TextView deliveryTitleTextView;
      id = R.id.deliveryTitleTextView;
      deliveryTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTextView == null) {
        break missingId;
      }

      CheckBox offerCheckBox;
      id = R.id.offerCheckBox;
      // offerCheckBox is the eleventh lookup. A failure here still costs the ten successful
      // searches for the badge and delivery groups before the exception is thrown.
      offerCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (offerCheckBox == null) {
        break missingId;
      }

      LinearLayout offerDetailsLayout;
      id = R.id.offerDetailsLayout;
      offerDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsLayout == null) {
        break missingId;
      }

      LinearLayout offerLayout;
      id = R.id.offerLayout;
      offerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      TextView offerPriceTextView;
      id = R.id.offerPriceTextView;
      offerPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerPriceTextView == null) {
        break missingId;
      }

      TextView offerTextView;
      id = R.id.offerTextView;
      offerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      TextView offerTitleTextView;
      id = R.id.offerTitleTextView;
      offerTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTextView == null) {
        break missingId;
      }

      CheckBox parkCheckBox;
      id = R.id.parkCheckBox;
      parkCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (parkCheckBox == null) {
        break missingId;
      }

      LinearLayout parkDetailsLayout;
      id = R.id.parkDetailsLayout;
      parkDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parkDetailsLayout == null) {
        break missingId;
      }

      LinearLayout parkLayout;
      id = R.id.parkLayout;
      parkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parkLayout == null) {
        break missingId;
      }

      TextView parkTextView;
      id = R.id.parkTextView;
      parkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkTextView == null) {
        break missingId;
      }

      TextView parkTitleTextView;
      id = R.id.parkTitleTextView;
      parkTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkTitleTextView == null) {
        break missingId;
      }

      CheckBox paymentCheckBox;
      id = R.id.paymentCheckBox;
      paymentCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckBox == null) {
        break missingId;
      }

      LinearLayout paymentDetailsLayout;
      id = R.id.paymentDetailsLayout;
      paymentDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      LinearLayout paymentLayout;
      id = R.id.paymentLayout;
      paymentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      TextView paymentSubtitleTextView;
      id = R.id.paymentSubtitleTextView;
      paymentSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitleTextView == null) {
        break missingId;
      }

      TextView paymentTextView;
      id = R.id.paymentTextView;
      paymentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      TextView paymentTitleTextView;
      id = R.id.paymentTitleTextView;
      paymentTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleTextView == null) {
        break missingId;
      }

      TextView priceOtherDetails;
      id = R.id.priceOtherDetails;
      // priceOtherDetails, promoCodePriceTextView, quantityTV, relatedOfferTitleTextView and the
      // two ticketsNumber views belong to no checkbox group, yet they are just as required. A
      // layout lacking any one of them cannot be bound.
      priceOtherDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceOtherDetails == null) {
        break missingId;
      }

      TextView promoCodePriceTextView;
      id = R.id.promoCodePriceTextView;
      promoCodePriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodePriceTextView == null) {
        break missingId;
      }

      CheckBox proofCheckBox;
      id = R.id.proofCheckBox;
      proofCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (proofCheckBox == null) {
        break missingId;
      }

      LinearLayout proofDetailsLayout;
      id = R.id.proofDetailsLayout;
      proofDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proofDetailsLayout == null) {
        break missingId;
      }

      LinearLayout proofLayout;
      id = R.id.proofLayout;
      proofLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proofLayout == null) {
        break missingId;
      }

      TextView proofTextView;
      id = R.id.proofTextView;
      proofTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proofTextView == null) {
        break missingId;
      }

      TextView proofTitleTextView;
      id = R.id.proofTitleTextView;
      proofTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proofTitleTextView == null) {
        break missingId;
      }

      TextView quantityTV;
      id = R.id.quantityTV;
      quantityTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityTV == null) {
        break missingId;
      }

      TextView relatedOfferTitleTextView;
      id = R.id.relatedOfferTitleTextView;
      relatedOfferTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedOfferTitleTextView == null) {
        break missingId;
      }

      CheckBox supplementsCheckBox;
      id = R.id.supplementsCheckBox;
      supplementsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (supplementsCheckBox == null) {
        break missingId;
      }

      LinearLayout supplementsDetailsLayout;
      id = R.id.supplementsDetailsLayout;
      supplementsDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (supplementsDetailsLayout == null) {
        break missingId;
      }

      LinearLayout supplementsLayout;
      id = R.id.supplementsLayout;
      supplementsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (supplementsLayout == null) {
        break missingId;
      }

      TextView supplementsSubtitleTextView;
      id = R.id.supplementsSubtitleTextView;
      supplementsSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supplementsSubtitleTextView == null) {
        break missingId;
      }

      TextView supplementsTitleTextView;
      id = R.id.supplementsTitleTextView;
      supplementsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supplementsTitleTextView == null) {
        break missingId;
      }

      LinearLayout ticketsNumberLayout;
      id = R.id.ticketsNumberLayout;
      ticketsNumberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketsNumberLayout == null) {
        break missingId;
      }

      TextView ticketsNumberTV;
      id = R.id.ticketsNumberTV;
      // This is the last lookup; getting past it means all 43 searches found a view.
      ticketsNumberTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsNumberTV == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a LinearLayout
      // is therefore reported as ClassCastException only when all child ids are present. The
      // arguments follow the constructor's parameter order exactly.
      return new SubscribeBasketLayoutBinding((LinearLayout) rootView,
                                              badgeCheckBox,
                                              badgeDetailsLayout,
                                              badgeLayout,
                                              badgeTextView,
                                              badgeTitleTextView,
                                              deliveryCheckBox,
                                              deliveryDetailsLayout,
                                              deliveryLayout,
                                              deliveryTextView,
                                              deliveryTitleTextView,
                                              offerCheckBox,
                                              offerDetailsLayout,
                                              offerLayout,
                                              offerPriceTextView,
                                              offerTextView,
                                              offerTitleTextView,
                                              parkCheckBox,
                                              parkDetailsLayout,
                                              parkLayout,
                                              parkTextView,
                                              parkTitleTextView,
                                              paymentCheckBox,
                                              paymentDetailsLayout,
                                              paymentLayout,
                                              paymentSubtitleTextView,
                                              paymentTextView,
                                              paymentTitleTextView,
                                              priceOtherDetails,
                                              promoCodePriceTextView,
                                              proofCheckBox,
                                              proofDetailsLayout,
                                              proofLayout,
                                              proofTextView,
                                              proofTitleTextView,
                                              quantityTV,
                                              relatedOfferTitleTextView,
                                              supplementsCheckBox,
                                              supplementsDetailsLayout,
                                              supplementsLayout,
                                              supplementsSubtitleTextView,
                                              supplementsTitleTextView,
                                              ticketsNumberLayout,
                                              ticketsNumberTV);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry form so the message is readable; for an absent badgeTextView the entry
    // part is badgeTextView. If the id is unknown to rootView's resources, it throws
    // Resources.NotFoundException instead.
    String resourceName = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying this message. Someone reading a
    // crash should look at the message for the view id, not for a null reference in their own
    // code.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
