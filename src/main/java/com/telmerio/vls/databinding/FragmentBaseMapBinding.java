/*
 * Wraps the inflated map screen layout so callers get typed references to its map fragment host,
 * progress bar and two image buttons. inflateWithParent inflates without attaching, adds the
 * result to the parent if asked, then hands it to bind. bind looks up each required child by id
 * and either builds the binding or throws, naming the first id it could not find. The constructor
 * is private, so bind is the only way an instance is created.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the same view object as the root, because bind casts rootView itself into this slot
   * rather than looking up a child by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ContentLoadingProgressBar mapProgressBar;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final ImageView refreshButton;

  private FragmentBaseMapBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull FragmentContainerView mapFragment,
      @NonNull ContentLoadingProgressBar mapProgressBar, @NonNull ImageView myLocationButton,
      @NonNull ImageView refreshButton) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.mapFragment = mapFragment;
    this.mapProgressBar = mapProgressBar;
    this.myLocationButton = myLocationButton;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBaseMapBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout parameters are not resolved against any
    // container, and the view is returned detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMapBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // only the first missing view in lookup order is reported.
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.mapFragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.mapProgressBar;
      ContentLoadingProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      ImageView myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new FragmentBaseMapBinding((ConstraintLayout) rootView, constraintLayout, mapFragment,
          mapProgressBar, myLocationButton, refreshButton);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
