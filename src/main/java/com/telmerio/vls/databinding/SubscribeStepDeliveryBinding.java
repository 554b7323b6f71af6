/*
 * Holds typed references to the views of the subscribe_step_delivery layout: its LinearLayout
 * root, a RecyclerView and a Button. Both inflate overloads inflate that layout and pass the
 * result to bind. bind resolves each child by id and builds the object only when all are found, so
 * every public field is non-null once an instance exists.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeStepDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView deliveryRecyclerView;

  @NonNull
  public final Button validateStepDeliveryButton;

  private SubscribeStepDeliveryBinding(@NonNull final LinearLayout root,
      @NonNull final RecyclerView deliveryRecyclerView,
      @NonNull final Button validateStepDeliveryButton) {
    this.root = root;
    this.deliveryRecyclerView = deliveryRecyclerView;
    this.validateStepDeliveryButton = validateStepDeliveryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeStepDeliveryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeStepDeliveryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching the
    // view; the addView below does the attaching instead, and it needs a non-null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.subscribe_step_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeStepDeliveryBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed; for
      // example, a missing button makes the message report validateStepDeliveryButton.
      id = R.id.deliveryRecyclerView;
      RecyclerView deliveryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecyclerView == null) {
        break missingId;
      }

      id = R.id.validateStepDeliveryButton;
      Button validateStepDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (validateStepDeliveryButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another View type throws
      // ClassCastException.
      return new SubscribeStepDeliveryBinding((LinearLayout) rootView, deliveryRecyclerView,
          validateStepDeliveryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
