/*
 * Gives typed access to the views of a screen that shows a subscription's details. These are the
 * badge name and logo; the offer title, price and description; start and end dates and times; the
 * automatic-subscription and battery-option controls; a reactivate button; problem-report
 * controls; and a loading bar. inflate builds the view tree and passes it to bind, which resolves
 * each child by id in a fixed order and only then calls the private constructor. The first id that
 * finds nothing ends the lookup with a NullPointerException naming that resource, so a layout
 * missing any of these views cannot yield a binding.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

/**
 * Fields are final public references filled once by the constructor; callers read them directly,
 * and only rootView is hidden behind getRoot.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout badgeLayout;

  /**
   * This field is resolved from R.id.badgeLogoTextView, so the layout element with that id must be
   * an ImageView, or bind fails on its cast.
   */
  @NonNull
  public final ImageView badgeLogoImageView;

  @NonNull
  public final TextView badgeNameTextView;

  /**
   * subscriptionLayout is the root view rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout subscriptionLayout;

  @NonNull
  public final TextView dateEndTextView;

  @NonNull
  public final TextView dateStartTextView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView offerDescriptionTextView;

  @NonNull
  public final ImageButton reportProblemButton;

  @NonNull
  public final LinearLayout reportProblemLayout;

  @NonNull
  public final Button subscriptionAutomaticButton;

  @NonNull
  public final TextView subscriptionAutomaticInProgressTextView;

  @NonNull
  public final LinearLayout subscriptionAutomaticLayout;

  @NonNull
  public final TextView subscriptionAutomaticTextView;

  @NonNull
  public final Button subscriptionBatteryOptionButton;

  @NonNull
  public final TextView subscriptionBatteryOptionTextView;

  @NonNull
  public final LinearLayout subscriptionDetailsLayout;

  @NonNull
  public final TextView subscriptionNumTextView;

  @NonNull
  public final TextView subscriptionOffrePriceTextView;

  @NonNull
  public final TextView subscriptionOffreTitleTextView;

  @NonNull
  public final Button subscriptionReactivateButton;

  @NonNull
  public final TextView timeEndTextView;

  @NonNull
  public final TextView timeStartTextView;

  /**
   * Arguments are matched only by position; with twelve TextView, three Button and four
   * LinearLayout parameters, swapping two of the same type in bind would compile and quietly wire
   * a field to the wrong widget.
   */
  private ActivitySubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout badgeLayout, @NonNull ImageView badgeLogoImageView,
      @NonNull TextView badgeNameTextView, @NonNull CoordinatorLayout subscriptionLayout,
      @NonNull TextView dateEndTextView, @NonNull TextView dateStartTextView,
      @NonNull LoadingBar loadingBar, @NonNull TextView offerDescriptionTextView,
      @NonNull ImageButton reportProblemButton, @NonNull LinearLayout reportProblemLayout,
      @NonNull Button subscriptionAutomaticButton,
      @NonNull TextView subscriptionAutomaticInProgressTextView,
      @NonNull LinearLayout subscriptionAutomaticLayout,
      @NonNull TextView subscriptionAutomaticTextView,
      @NonNull Button subscriptionBatteryOptionButton,
      @NonNull TextView subscriptionBatteryOptionTextView,
      @NonNull LinearLayout subscriptionDetailsLayout, @NonNull TextView subscriptionNumTextView,
      @NonNull TextView subscriptionOffrePriceTextView,
      @NonNull TextView subscriptionOffreTitleTextView,
      @NonNull Button subscriptionReactivateButton, @NonNull TextView timeEndTextView,
      @NonNull TextView timeStartTextView) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.badgeLogoImageView = badgeLogoImageView;
    this.badgeNameTextView = badgeNameTextView;
    this.subscriptionLayout = subscriptionLayout;
    this.dateEndTextView = dateEndTextView;
    this.dateStartTextView = dateStartTextView;
    this.loadingBar = loadingBar;
    this.offerDescriptionTextView = offerDescriptionTextView;
    this.reportProblemButton = reportProblemButton;
    this.reportProblemLayout = reportProblemLayout;
    this.subscriptionAutomaticButton = subscriptionAutomaticButton;
    this.subscriptionAutomaticInProgressTextView = subscriptionAutomaticInProgressTextView;
    this.subscriptionAutomaticLayout = subscriptionAutomaticLayout;
    this.subscriptionAutomaticTextView = subscriptionAutomaticTextView;
    this.subscriptionBatteryOptionButton = subscriptionBatteryOptionButton;
    this.subscriptionBatteryOptionTextView = subscriptionBatteryOptionTextView;
    this.subscriptionDetailsLayout = subscriptionDetailsLayout;
    this.subscriptionNumTextView = subscriptionNumTextView;
    this.subscriptionOffrePriceTextView = subscriptionOffrePriceTextView;
    this.subscriptionOffreTitleTextView = subscriptionOffreTitleTextView;
    this.subscriptionReactivateButton = subscriptionReactivateButton;
    this.timeEndTextView = timeEndTextView;
    this.timeStartTextView = timeStartTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are left for whatever container it is
    // later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it is never added twice;
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if only timeStartTextView is absent, every earlier lookup succeeds, id holds
    // R.id.timeStartTextView when the break fires, and the message names that resource. If several
    // views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.badgeLayout;
      // findChildViewById searches the descendants of rootView; a view with the right id but the
      // wrong class fails the cast with ClassCastException, not with the missing-view message.
      LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeLogoTextView;
      ImageView badgeLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeLogoImageView == null) {
        break missingId;
      }

      id = R.id.badgeNameTextView;
      TextView badgeNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeNameTextView == null) {
        break missingId;
      }

      // The root cast comes after the three badge lookups, so a missing badge view is reported
      // before a wrong root type would raise ClassCastException; there is no null check here
      // because the root is not looked up.
      CoordinatorLayout subscriptionLayout = (CoordinatorLayout) rootView;

      id = R.id.dateEndTextView;
      TextView dateEndTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateEndTextView == null) {
        break missingId;
      }

      id = R.id.dateStartTextView;
      TextView dateStartTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateStartTextView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Several ids differ from their field names, for example offerDescription for
      // offerDescriptionTextView, or snake_case ids such as subscription_num for
      // subscriptionNumTextView, so look up fields by the id used here when editing the layout.
      id = R.id.offerDescription;
      TextView offerDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.reportProblemButton;
      ImageButton reportProblemButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.reportProblemLayout;
      LinearLayout reportProblemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportProblemLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionAutomaticButton;
      Button subscriptionAutomaticButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAutomaticButton == null) {
        break missingId;
      }

      id = R.id.subscription_automatic_in_progress;
      TextView subscriptionAutomaticInProgressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAutomaticInProgressTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionAutomaticLayout;
      LinearLayout subscriptionAutomaticLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAutomaticLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionAutomaticText;
      TextView subscriptionAutomaticTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAutomaticTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionBatteryOptionButton;
      Button subscriptionBatteryOptionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBatteryOptionButton == null) {
        break missingId;
      }

      id = R.id.subscriptionBatteryOptionTextView;
      TextView subscriptionBatteryOptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBatteryOptionTextView == null) {
        break missingId;
      }

      id = R.id.subscription_details;
      LinearLayout subscriptionDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsLayout == null) {
        break missingId;
      }

      id = R.id.subscription_num;
      TextView subscriptionNumTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNumTextView == null) {
        break missingId;
      }

      id = R.id.subscription_offre_price;
      TextView subscriptionOffrePriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOffrePriceTextView == null) {
        break missingId;
      }

      id = R.id.subscription_offre_title;
      TextView subscriptionOffreTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOffreTitleTextView == null) {
        break missingId;
      }

      id = R.id.subscription_reactivate;
      Button subscriptionReactivateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionReactivateButton == null) {
        break missingId;
      }

      id = R.id.timeEndTextView;
      TextView timeEndTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeEndTextView == null) {
        break missingId;
      }

      id = R.id.timeStartTextView;
      TextView timeStartTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeStartTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-two child lookups found a view; rootView and
      // subscriptionLayout receive the same object.
      return new ActivitySubscriptionBinding((CoordinatorLayout) rootView, badgeLayout,
          badgeLogoImageView, badgeNameTextView, subscriptionLayout, dateEndTextView,
          dateStartTextView, loadingBar, offerDescriptionTextView, reportProblemButton,
          reportProblemLayout, subscriptionAutomaticButton, subscriptionAutomaticInProgressTextView,
          subscriptionAutomaticLayout, subscriptionAutomaticTextView, subscriptionBatteryOptionButton,
          subscriptionBatteryOptionTextView, subscriptionDetailsLayout, subscriptionNumTextView,
          subscriptionOffrePriceTextView, subscriptionOffreTitleTextView, subscriptionReactivateButton,
          timeEndTextView, timeStartTextView);
    }
    // id still holds the value assigned just before the break, so the message names exactly the
    // view that was not found, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
