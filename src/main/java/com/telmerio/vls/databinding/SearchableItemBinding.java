/*
 * Binds the searchable_item layout, rooted at a RelativeLayout, to nineteen typed child views
 * covering text, images and nested layouts. inflate and inflateAttached both inflate the layout
 * and hand the root to bind. bind resolves each child by id in a fixed order and constructs the
 * binding only once every lookup has returned a view. The first lookup that fails stops the chain
 * and becomes a NullPointerException naming that id's resource, so a layout missing several ids
 * reports only the earliest one in lookup order. Fields are final and public.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchableItemBinding implements ViewBinding {
  /**
   * The same view bind received, held under its concrete type so getRoot can return RelativeLayout
   * rather than View.
   */
  private final RelativeLayout root;

  public final TextView adressTextView;

  public final LinearLayout bikesElectricalsLayout;

  public final LinearLayout bikesElectricalsRemovableBatteryLayout;

  public final TextView bikesElectricalsRemovableBatteryTextView;

  public final TextView bikesElectricalsTextView;

  public final LinearLayout bikesLayout;

  public final TextView bikesTextView;

  public final ImageView bonusImageView;

  public final ImageView cbImageView;

  public final LinearLayout placesLayout;

  public final LinearLayout placesOverflowLayout;

  public final TextView placesOverflowTextView;

  public final TextView placesTextView;

  public final TextView stationAddressTextView;

  public final RelativeLayout stationDetailLayout;

  public final TextView stationNameTextView;

  public final TextView stationNumberTextView;

  public final ImageView stationStateImageView;

  public final LinearLayout stationTitleLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null. The
   * argument order must match the call in bind. Several parameters share a type, so a swapped pair
   * would still compile but bind the wrong views.
   */
  private SearchableItemBinding(RelativeLayout root, TextView adressTextView,
      LinearLayout bikesElectricalsLayout,
      LinearLayout bikesElectricalsRemovableBatteryLayout,
      TextView bikesElectricalsRemovableBatteryTextView, TextView bikesElectricalsTextView,
      LinearLayout bikesLayout, TextView bikesTextView, ImageView bonusImageView,
      ImageView cbImageView, LinearLayout placesLayout, LinearLayout placesOverflowLayout,
      TextView placesOverflowTextView, TextView placesTextView, TextView stationAddressTextView,
      RelativeLayout stationDetailLayout, TextView stationNameTextView,
      TextView stationNumberTextView, ImageView stationStateImageView,
      LinearLayout stationTitleLayout) {
    this.root = root;
    this.adressTextView = adressTextView;
    this.bikesElectricalsLayout = bikesElectricalsLayout;
    this.bikesElectricalsRemovableBatteryLayout = bikesElectricalsRemovableBatteryLayout;
    this.bikesElectricalsRemovableBatteryTextView = bikesElectricalsRemovableBatteryTextView;
    this.bikesElectricalsTextView = bikesElectricalsTextView;
    this.bikesLayout = bikesLayout;
    this.bikesTextView = bikesTextView;
    this.bonusImageView = bonusImageView;
    this.cbImageView = cbImageView;
    this.placesLayout = placesLayout;
    this.placesOverflowLayout = placesOverflowLayout;
    this.placesOverflowTextView = placesOverflowTextView;
    this.placesTextView = placesTextView;
    this.stationAddressTextView = stationAddressTextView;
    this.stationDetailLayout = stationDetailLayout;
    this.stationNameTextView = stationNameTextView;
    this.stationNumberTextView = stationNumberTextView;
    this.stationStateImageView = stationStateImageView;
    this.stationTitleLayout = stationTitleLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates against parent without letting the inflater attach, so the parent can shape layout
   * parameters. It then calls addView itself when attachToParent is true; with a null parent that
   * flag must be false, or addView is called on null. The returned binding wraps the same root
   * whether or not it was attached.
   */
  public static SearchableItemBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already built from searchable_item, such as a reused item view, and
   * inflates nothing itself.
   */
  public static SearchableItemBinding bind(View rootView) {
    // Assigned before each lookup and read only after the labeled block is exited by break, so at
    // that point it holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.adressTextView;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. A null result is the only path to the break.
      TextView adressTextView = ViewBindings.findChildViewById(rootView, id);
      if (adressTextView == null) {
        break missingId;
      }

      id = R.id.bikesElectricalsLayout;
      LinearLayout bikesElectricalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikesElectricalsLayout == null) {
        break missingId;
      }

      id = R.id.bikesElectricalsRemovableBatteryLayout;
      // Each lookup starts from rootView, so a text view nested inside one of these sub-layouts is
      // found directly rather than through its parent layout. The order of lookups only decides
      // which id is reported when several are missing.
      LinearLayout bikesElectricalsRemovableBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikesElectricalsRemovableBatteryLayout == null) {
        break missingId;
      }

      id = R.id.bikesElectricalsRemovableBatteryTextView;
      TextView bikesElectricalsRemovableBatteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikesElectricalsRemovableBatteryTextView == null) {
        break missingId;
      }

      id = R.id.bikesElectricalsTextView;
      TextView bikesElectricalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikesElectricalsTextView == null) {
        break missingId;
      }

      id = R.id.bikesLayout;
      LinearLayout bikesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikesLayout == null) {
        break missingId;
      }

      id = R.id.bikesTextView;
      TextView bikesTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikesTextView == null) {
        break missingId;
      }

      id = R.id.bonusImageView;
      ImageView bonusImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusImageView == null) {
        break missingId;
      }

      id = R.id.cbImageView;
      ImageView cbImageView = ViewBindings.findChildViewById(rootView, id);
      if (cbImageView == null) {
        break missingId;
      }

      id = R.id.placesLayout;
      LinearLayout placesLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesLayout == null) {
        break missingId;
      }

      id = R.id.placesOverflowLayout;
      LinearLayout placesOverflowLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesOverflowLayout == null) {
        break missingId;
      }

      id = R.id.placesOverflowTextView;
      TextView placesOverflowTextView = ViewBindings.findChildViewById(rootView, id);
      if (placesOverflowTextView == null) {
        break missingId;
      }

      id = R.id.placesTextView;
      TextView placesTextView = ViewBindings.findChildViewById(rootView, id);
      if (placesTextView == null) {
        break missingId;
      }

      id = R.id.stationAddressTextView;
      TextView stationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressTextView == null) {
        break missingId;
      }

      id = R.id.stationDetailLayout;
      RelativeLayout stationDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailLayout == null) {
        break missingId;
      }

      id = R.id.stationNameTextView;
      TextView stationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTextView == null) {
        break missingId;
      }

      id = R.id.stationNumberTextView;
      TextView stationNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationNumberTextView == null) {
        break missingId;
      }

      id = R.id.stationStateImageView;
      ImageView stationStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stationStateImageView == null) {
        break missingId;
      }

      id = R.id.stationTitleLayout;
      LinearLayout stationTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationTitleLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root has another type. It runs
      // only after all nineteen children have been found.
      return new SearchableItemBinding((RelativeLayout) rootView, adressTextView,
          bikesElectricalsLayout, bikesElectricalsRemovableBatteryLayout,
          bikesElectricalsRemovableBatteryTextView, bikesElectricalsTextView, bikesLayout,
          bikesTextView, bonusImageView, cbImageView, placesLayout, placesOverflowLayout,
          placesOverflowTextView, placesTextView, stationAddressTextView, stationDetailLayout,
          stationNameTextView, stationNumberTextView, stationStateImageView, stationTitleLayout);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, if every earlier id resolves but stationNameTextView is absent, the message ends
    // with the resource name of stationNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is left
   * detached.
   */
  public static SearchableItemBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
