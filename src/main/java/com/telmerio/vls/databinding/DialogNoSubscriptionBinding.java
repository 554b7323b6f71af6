/*
 * Gives typed access to the dialog_no_subscription layout: the LinearLayout root and the offers
 * Button. Both inflate overloads go through bind, which is the single place the button is located
 * and the binding is created.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class DialogNoSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button offers;

  /**
   * Only bind calls this, after confirming offers was found, so both fields are non-null.
   */
  private DialogNoSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull Button offers) {
    this.rootView = rootView;
    this.offers = offers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching is done
    // separately below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoSubscriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.offers;
      Button offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      return new DialogNoSubscriptionBinding((LinearLayout) rootView, offers);
    }
    // Builds the message from the resource name of the missing ID before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
