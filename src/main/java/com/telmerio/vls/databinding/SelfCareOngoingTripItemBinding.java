/*
 * Binds the self_care_ongoing_trip_item layout, rooted at a CardView, to eleven typed fields: a
 * LoadingBar, a Google Maps MapView, and several text, image and layout children. Both inflate
 * methods hand the inflated root to bind. bind resolves each child by id in order and constructs
 * the binding only when every lookup succeeds; the first failing id is reported in a
 * NullPointerException. The cardView field is the root itself rather than a looked-up child.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.MapView;
import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfCareOngoingTripItemBinding implements ViewBinding {
  private final CardView root;

  public final LoadingBar loadingBar;

  public final TextView selfcareBikeId;

  public final TextView selfcareDepartureStation;

  /**
   * Only a reference is stored. MapView expects its owner to forward lifecycle calls such as
   * onCreate and onResume, and this binding makes none of them.
   */
  public final MapView selfcareMap;

  /**
   * Same object as root, so reading cardView and calling getRoot give the same CardView.
   */
  public final CardView cardView;

  public final TextView selfcareOngoingTripTitle;

  public final ImageView selfcareSelectedTripIcon;

  public final TextView selfcareSelectedTripText;

  public final LinearLayout selfcareSelectedTripView;

  public final TextView selfcareToday;

  public final TextView selfcareTripStart;

  private SelfCareOngoingTripItemBinding(CardView root, LoadingBar loadingBar,
      TextView selfcareBikeId, TextView selfcareDepartureStation, MapView selfcareMap,
      CardView cardView, TextView selfcareOngoingTripTitle, ImageView selfcareSelectedTripIcon,
      TextView selfcareSelectedTripText, LinearLayout selfcareSelectedTripView,
      TextView selfcareToday, TextView selfcareTripStart) {
    this.root = root;
    this.loadingBar = loadingBar;
    this.selfcareBikeId = selfcareBikeId;
    this.selfcareDepartureStation = selfcareDepartureStation;
    this.selfcareMap = selfcareMap;
    this.cardView = cardView;
    this.selfcareOngoingTripTitle = selfcareOngoingTripTitle;
    this.selfcareSelectedTripIcon = selfcareSelectedTripIcon;
    this.selfcareSelectedTripText = selfcareSelectedTripText;
    this.selfcareSelectedTripView = selfcareSelectedTripView;
    this.selfcareToday = selfcareToday;
    this.selfcareTripStart = selfcareTripStart;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * parent is passed with attachToRoot false so it only shapes layout parameters. Attachment
   * happens through addView when attachToParent is true, which needs a non-null parent.
   */
  public static SelfCareOngoingTripItemBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_care_ongoing_trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelfCareOngoingTripItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.selfcareBikeId;
      TextView selfcareBikeId = ViewBindings.findChildViewById(rootView, id);
      if (selfcareBikeId == null) {
        break missingId;
      }

      id = R.id.selfcareDepartureStation;
      TextView selfcareDepartureStation = ViewBindings.findChildViewById(rootView, id);
      if (selfcareDepartureStation == null) {
        break missingId;
      }

      id = R.id.selfcareMap;
      MapView selfcareMap = ViewBindings.findChildViewById(rootView, id);
      if (selfcareMap == null) {
        break missingId;
      }

      // This cast sits mid-chain, after the map lookup. If a root lacks loadingBar, the missing-id
      // exception comes first whatever the root's type. If the first four children resolve and the
      // root is not a CardView, ClassCastException is raised here before the remaining lookups.
      CardView cardView = (CardView) rootView;
      id = R.id.selfcareOngoingTripTitle;
      TextView selfcareOngoingTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfcareOngoingTripTitle == null) {
        break missingId;
      }

      id = R.id.selfcareSelectedTripIcon;
      ImageView selfcareSelectedTripIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfcareSelectedTripIcon == null) {
        break missingId;
      }

      id = R.id.selfcareSelectedTripText;
      TextView selfcareSelectedTripText = ViewBindings.findChildViewById(rootView, id);
      if (selfcareSelectedTripText == null) {
        break missingId;
      }

      id = R.id.selfcareSelectedTripView;
      LinearLayout selfcareSelectedTripView = ViewBindings.findChildViewById(rootView, id);
      if (selfcareSelectedTripView == null) {
        break missingId;
      }

      id = R.id.selfcareToday;
      TextView selfcareToday = ViewBindings.findChildViewById(rootView, id);
      if (selfcareToday == null) {
        break missingId;
      }

      id = R.id.selfcareTripStart;
      TextView selfcareTripStart = ViewBindings.findChildViewById(rootView, id);
      if (selfcareTripStart == null) {
        break missingId;
      }

      // Casts the same root again; by this point the earlier cast has already succeeded, so this
      // one cannot fail.
      return new SelfCareOngoingTripItemBinding((CardView) rootView, loadingBar, selfcareBikeId,
          selfcareDepartureStation, selfcareMap, cardView, selfcareOngoingTripTitle,
          selfcareSelectedTripIcon, selfcareSelectedTripText, selfcareSelectedTripView,
          selfcareToday, selfcareTripStart);
    }
    // For example, if loadingBar through selfcareMap resolve but selfcareOngoingTripTitle does
    // not, id holds selfcareOngoingTripTitle and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelfCareOngoingTripItemBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
