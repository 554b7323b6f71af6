/*
 * Binds the subscription detail layout to typed fields: eleven views that bind requires, plus five
 * change-card views that the constructor looks up itself. inflate builds the tree from
 * R.layout.fragment_self_care_subscription_detail and passes its top view to bind. bind checks the
 * eleven children in a fixed order and throws on the first one absent. The constructor then stores
 * them and adds five more lookups from the same root. Callers reach the FrameLayout through
 * getRoot or rootLayout, which are one object.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareSubscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the top view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView description;

  /**
   * Bound from the id errorTV; several fields here carry longer names than their ids (priceTV,
   * renewalTV, subscriptionTV, supportTV, validityTV), so look a view up in the layout by the id
   * used in bind, not by the field name.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView renewalText;

  /**
   * Bound from the id subscription_button, the only snake_case id among the required views.
   */
  @NonNull
  public final Button subscriptionButton;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validityText;

  // The change-card detail's views (the current card, an order under way), looked up by the
  // constructor; the stop-renewal detail leaves them hidden.
  @NonNull
  public final TextView cardTypeText;

  @NonNull
  public final LinearLayout currentCardLayout;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button changeCardButton;

  private FragmentSelfCareSubscriptionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull TextView description, @NonNull TextView errorText,
      @NonNull LinearLayout headerLayout, @NonNull TextView priceText, @NonNull TextView question,
      @NonNull TextView renewalText, @NonNull Button subscriptionButton,
      @NonNull TextView subscriptionText, @NonNull TextView supportText, @NonNull TextView title,
      @NonNull TextView validityText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.description = description;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.priceText = priceText;
    this.question = question;
    this.renewalText = renewalText;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionText = subscriptionText;
    this.supportText = supportText;
    this.title = title;
    this.validityText = validityText;
    // These five use findViewById on the root instead of bind's checked sequence, so bind's
    // missing-view exception does not cover them; they run only after all eleven required fields
    // are set and search the whole tree under rootView, including rootView itself.
    this.cardTypeText = rootView.findViewById(R.id.cardTypeText);
    this.currentCardLayout = rootView.findViewById(R.id.currentCardLayout);
    this.orderStatusText = rootView.findViewById(R.id.orderStatusText);
    this.descriptionText = rootView.findViewById(R.id.descriptionText);
    this.changeCardButton = rootView.findViewById(R.id.changeCardButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareSubscriptionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form delegates with no parent and no attachment.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareSubscriptionDetailBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view for bind instead of
    // the parent; attaching is done next by hand.
    final View root = inflater.inflate(R.layout.fragment_self_care_subscription_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareSubscriptionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the top view is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The eleven checks run in this order and stop at the first failure; if description and
      // errorTV are found but headerLayout is not, id holds R.id.headerLayout at the break, and
      // that name appears in the message.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorTV;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.priceTV;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.renewalTV;
      TextView renewalText = ViewBindings.findChildViewById(rootView, id);
      if (renewalText == null) {
        break missingId;
      }

      id = R.id.subscription_button;
      Button subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscriptionTV;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.supportTV;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validityTV;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the constructor then makes the five
      // unchecked change-card lookups.
      return new FragmentSelfCareSubscriptionDetailBinding((FrameLayout) rootView, rootLayout,
          description, errorText, headerLayout, priceText, question, renewalText,
          subscriptionButton, subscriptionText, supportText, title, validityText);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
