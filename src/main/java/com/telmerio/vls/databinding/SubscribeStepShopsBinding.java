/*
 * Binds the subscribe_step_shops layout to a typed object exposing its LinearLayout root, a
 * TextView, a RecyclerView and a Button. inflate builds the view tree and hands it to bind. bind
 * checks the three children in the order the fields are declared and either constructs the binding
 * or throws, so no instance carries a null view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeStepShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView chooseShopOfferInformationText;

  @NonNull
  public final RecyclerView chooseShopRecyclerView;

  @NonNull
  public final Button validateShopButton;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private SubscribeStepShopsBinding(@NonNull final LinearLayout root,
      @NonNull final TextView chooseShopOfferInformationText,
      @NonNull final RecyclerView chooseShopRecyclerView,
      @NonNull final Button validateShopButton) {
    this.root = root;
    this.chooseShopOfferInformationText = chooseShopOfferInformationText;
    this.chooseShopRecyclerView = chooseShopRecyclerView;
    this.validateShopButton = validateShopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeStepShopsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeStepShopsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only for layout params; attaching happens through addView, which throws on
    // a null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.subscribe_step_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeStepShopsBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With several views missing, only the first in this order is reported; if all three are
      // absent, the message names chooseShopOfferInformationText.
      id = R.id.chooseShopOfferInformationText;
      TextView chooseShopOfferInformationText = ViewBindings.findChildViewById(rootView, id);
      if (chooseShopOfferInformationText == null) {
        break missingId;
      }

      id = R.id.chooseShopRecyclerView;
      RecyclerView chooseShopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chooseShopRecyclerView == null) {
        break missingId;
      }

      id = R.id.validateShopButton;
      Button validateShopButton = ViewBindings.findChildViewById(rootView, id);
      if (validateShopButton == null) {
        break missingId;
      }

      return new SubscribeStepShopsBinding((LinearLayout) rootView, chooseShopOfferInformationText,
          chooseShopRecyclerView, validateShopButton);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
