/*
 * Holds typed references into the itinerary_toolbar layout: a LinearLayout root with departure and
 * arrival InputText fields and their images, a CardView search area and a toggle ImageButton.
 * inflate delegates to inflateAndAttach, which inflates the layout and passes its root to bind.
 * bind resolves every child by id and either returns a complete binding or throws, so no public
 * field of a returned instance is null.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItineraryToolbarBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView arrivalImage;

  public final InputText arrivalInput;

  public final InputText departInput;

  public final ImageView departureImage;

  public final CardView searchInputLayout;

  public final ImageButton toggleButton;

  private ItineraryToolbarBinding(LinearLayout root, ImageView arrivalImage,
      InputText arrivalInput, InputText departInput, ImageView departureImage,
      CardView searchInputLayout, ImageButton toggleButton) {
    this.root = root;
    this.arrivalImage = arrivalImage;
    this.arrivalInput = arrivalInput;
    this.departInput = departInput;
    this.departureImage = departureImage;
    this.searchInputLayout = searchInputLayout;
    this.toggleButton = toggleButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItineraryToolbarBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static ItineraryToolbarBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Adding the view
    // happens below and only when attachToParent is true, and that path needs a non-null parent.
    final View root = inflater.inflate(R.layout.itinerary_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItineraryToolbarBinding bind(View rootView) {
    final ImageView arrivalImage;
    final InputText arrivalInput;
    final InputText departInput;
    final ImageView departureImage;
    final CardView searchInputLayout;
    final ImageButton toggleButton;
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id that was not found. For example, if departInputText is absent, arrivalImageView and
    // arrivalInputText succeed, the third check breaks out, and the message names departInputText.
    missingId: {
      id = R.id.arrivalImageView;
      arrivalImage = ViewBindings.findChildViewById(rootView, id);
      if (arrivalImage == null) {
        break missingId;
      }
      id = R.id.arrivalInputText;
      arrivalInput = ViewBindings.findChildViewById(rootView, id);
      if (arrivalInput == null) {
        break missingId;
      }
      id = R.id.departInputText;
      departInput = ViewBindings.findChildViewById(rootView, id);
      if (departInput == null) {
        break missingId;
      }
      id = R.id.departureImageView;
      departureImage = ViewBindings.findChildViewById(rootView, id);
      if (departureImage == null) {
        break missingId;
      }
      id = R.id.searchInputLayout;
      searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }
      id = R.id.toggleButton;
      toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }
      // The cast raises ClassCastException if the layout's top view is not a LinearLayout, even
      // when all six children were found.
      return new ItineraryToolbarBinding((LinearLayout) rootView, arrivalImage, arrivalInput, departInput, departureImage, searchInputLayout, toggleButton);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the exception
    // text names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
