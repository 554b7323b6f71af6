/*
 * Binds the fragment_self_care_amount_disagree_detail layout to typed references: a FrameLayout
 * root, three buttons and eleven text views. The inflate methods build the tree from the layout
 * resource and hand it to bind. bind checks each required id in order and either returns a full
 * instance or throws an exception naming the first id it could not find. All references are final
 * and set once in the private constructor.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfCareAmountDisagreeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, not a child, so it is the same object as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView bikeNumberText;

  @NonNull
  public final Button durationButton;

  @NonNull
  public final Button otherButton;

  @NonNull
  public final Button stationButton;

  @NonNull
  public final TextView tripArrivalStationText;

  @NonNull
  public final TextView tripDateText;

  @NonNull
  public final TextView tripDepartureStationText;

  @NonNull
  public final TextView tripDurationText;

  @NonNull
  public final TextView tripNumberText;

  @NonNull
  public final TextView tripPlanText;

  @NonNull
  public final TextView tripPriceText;

  @NonNull
  public final TextView tripRewardsText;

  @NonNull
  public final TextView tripStatusText;

  @NonNull
  public final TextView tripTimeText;

  private FragmentSelfCareAmountDisagreeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView bikeNumberText,
      @NonNull Button durationButton, @NonNull Button otherButton, @NonNull Button stationButton,
      @NonNull TextView tripArrivalStationText, @NonNull TextView tripDateText,
      @NonNull TextView tripDepartureStationText, @NonNull TextView tripDurationText,
      @NonNull TextView tripNumberText, @NonNull TextView tripPlanText,
      @NonNull TextView tripPriceText, @NonNull TextView tripRewardsText,
      @NonNull TextView tripStatusText, @NonNull TextView tripTimeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bikeNumberText = bikeNumberText;
    this.durationButton = durationButton;
    this.otherButton = otherButton;
    this.stationButton = stationButton;
    this.tripArrivalStationText = tripArrivalStationText;
    this.tripDateText = tripDateText;
    this.tripDepartureStationText = tripDepartureStationText;
    this.tripDurationText = tripDurationText;
    this.tripNumberText = tripNumberText;
    this.tripPlanText = tripPlanText;
    this.tripPriceText = tripPriceText;
    this.tripRewardsText = tripRewardsText;
    this.tripStatusText = tripStatusText;
    this.tripTimeText = tripTimeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout params declared on the root in XML are
   * not applied and the caller must add the root to a container.
   */
  @NonNull
  public static FragmentSelfCareAmountDisagreeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareAmountDisagreeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated FrameLayout rather than parent.
    // Attaching, if requested, is done next by parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_care_amount_disagree_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a FrameLayout root containing all fourteen ids below; call it directly when the tree
   * was inflated elsewhere.
   */
  @NonNull
  public static FragmentSelfCareAmountDisagreeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast is the first step, so a root of another type fails with ClassCastException
      // before any id is checked. A missing child, by contrast, is reported by name.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // Setting id before each lookup keeps it pointing at the view being searched, which is what
      // the error path reports after a break.
      id = R.id.selfCareAmountDisagreeBikeNumberText;
      TextView bikeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (bikeNumberText == null) {
        break missingId;
      }

      // Each lookup casts its result to the declared type, so a view of another type under this id
      // throws ClassCastException instead of taking the missing-id path.
      id = R.id.selfCareAmountDisagreeDetailDurationButton;
      Button durationButton = ViewBindings.findChildViewById(rootView, id);
      if (durationButton == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeDetailOtherButton;
      Button otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeDetailStationButton;
      Button stationButton = ViewBindings.findChildViewById(rootView, id);
      if (stationButton == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripArrivalStationText;
      TextView tripArrivalStationText = ViewBindings.findChildViewById(rootView, id);
      if (tripArrivalStationText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripDateText;
      TextView tripDateText = ViewBindings.findChildViewById(rootView, id);
      if (tripDateText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripDepartureStationText;
      TextView tripDepartureStationText = ViewBindings.findChildViewById(rootView, id);
      if (tripDepartureStationText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripDurationText;
      TextView tripDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripNumberText;
      TextView tripNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tripNumberText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripPlanText;
      TextView tripPlanText = ViewBindings.findChildViewById(rootView, id);
      if (tripPlanText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripPriceText;
      TextView tripPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tripPriceText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripRewardsText;
      TextView tripRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (tripRewardsText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripStatusText;
      TextView tripStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tripStatusText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeTripTimeText;
      TextView tripTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tripTimeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is passed twice, once as
      // rootView and once as contentLayout.
      return new FragmentSelfCareAmountDisagreeDetailBinding((FrameLayout) rootView, contentLayout,
          bikeNumberText, durationButton, otherButton, stationButton, tripArrivalStationText,
          tripDateText, tripDepartureStationText, tripDurationText, tripNumberText, tripPlanText,
          tripPriceText, tripRewardsText, tripStatusText, tripTimeText);
    }
    // getResourceName converts the numeric id into its package-qualified name for the message, so
    // the exception identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
