/*
 * Binds the dialog_deactivate_subscription_automatic layout: a LinearLayout root with cancel and
 * confirm Buttons and two TextViews for the message and the text. The inflate methods build the
 * views detached, optionally attach them to parent, and hand the root to bind. bind resolves the
 * four children in field order. It either returns the binding or throws a NullPointerException
 * carrying the resource name of the first id it could not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeactivateSubscriptionAutomaticBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button cancel;

  public final Button confirm;

  public final TextView subscriptionAutomaticMessage;

  public final TextView subscriptionAutomaticText;

  private DialogDeactivateSubscriptionAutomaticBinding(LinearLayout rootView, Button cancel,
      Button confirm, TextView subscriptionAutomaticMessage, TextView subscriptionAutomaticText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.subscriptionAutomaticMessage = subscriptionAutomaticMessage;
    this.subscriptionAutomaticText = subscriptionAutomaticText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Setting attach to true with a null parent fails at addView, so callers without a container
   * should use inflate instead.
   */
  public static DialogDeactivateSubscriptionAutomaticBinding inflateAndAttach(
      LayoutInflater inflater, ViewGroup parent, boolean attach) {
    int layoutResId = R.layout.dialog_deactivate_subscription_automatic;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogDeactivateSubscriptionAutomaticBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: cancel and confirm are found but subscriptionAutomaticMessage is absent. The block
    // breaks with id at that third id, subscriptionAutomaticText is skipped, and the thrown
    // message ends with the message view's resource name.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.subscriptionAutomaticMessage;
      TextView subscriptionAutomaticMessage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAutomaticMessage == null) {
        break missingId;
      }

      id = R.id.subscriptionAutomaticText;
      TextView subscriptionAutomaticText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAutomaticText == null) {
        break missingId;
      }

      return new DialogDeactivateSubscriptionAutomaticBinding((LinearLayout) rootView, cancel,
          confirm, subscriptionAutomaticMessage, subscriptionAutomaticText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The returned root is not in any hierarchy, so the caller must add getRoot to one before it is
   * shown.
   */
  public static DialogDeactivateSubscriptionAutomaticBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
