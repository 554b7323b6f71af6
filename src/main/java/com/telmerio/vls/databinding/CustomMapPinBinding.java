/*
 * Holds typed references to the image and text views of the custom_map_pin layout, whose root is a
 * LinearLayout. inflate and inflateAndAttach build the view tree and hand its root to bind. bind
 * looks up both children by id and either returns a binding or throws, naming the first id it
 * could not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomMapPinBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  private CustomMapPinBinding(LinearLayout rootView, ImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomMapPinBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    int layoutResId = R.layout.custom_map_pin;
    // attachToRoot is passed as false so inflate returns the pin's own root rather than parent.
    // Attaching happens separately below, so bind always receives the inflated LinearLayout.
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CustomMapPinBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CustomMapPinBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CustomMapPinBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
