/*
 * Binds the dialog_select_subscription layout, exposing its LinearLayout root and a RecyclerView
 * as subscriptionList. inflate creates the views and delegates to bind, which finds the list by
 * R.id.listSubscription and either builds the binding or throws if the list is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class DialogSelectSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID listSubscription, not an ID matching this field's name.
   */
  @NonNull
  public final RecyclerView subscriptionList;

  private DialogSelectSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView subscriptionList) {
    this.rootView = rootView;
    this.subscriptionList = subscriptionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSubscriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.listSubscription;
      RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      // The cast succeeds only if the root view is a LinearLayout.
      return new DialogSelectSubscriptionBinding((LinearLayout) rootView, subscriptionList);
    }
    // Reached only when the lookup broke out; the resource name of id is put in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
