/*
 * Gives typed access to a LinearLayout-rooted layout holding a title text view, a description text
 * view and a button. The inflate methods build the tree and pass it to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first absent id, so a
 * returned binding has no null fields.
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

public final class SubscribeDoneStepBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView descriptionTextView;

  public final Button goMapButton;

  public final TextView titleTextView;

  private SubscribeDoneStepBinding(LinearLayout root, TextView descriptionTextView,
      Button goMapButton, TextView titleTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.goMapButton = goMapButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SubscribeDoneStepBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static SubscribeDoneStepBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens next, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subscribe_done_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscribeDoneStepBinding bind(View rootView) {
    int id;
    // Any missing child view leaves this block with its id for the error below.
    missingId: {
      TextView descriptionTextView;
      id = R.id.descriptionTextView;
      descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      Button goMapButton;
      id = R.id.goMapButton;
      // A view with this id that is not a Button makes bind throw ClassCastException instead of
      // the missing-view error.
      goMapButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goMapButton == null) {
        break missingId;
      }

      TextView titleTextView;
      id = R.id.titleTextView;
      titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SubscribeDoneStepBinding((LinearLayout) rootView, descriptionTextView,
          goMapButton, titleTextView);
    }
    // Reached only by a break, with id holding the first absent view. For example, if
    // descriptionTextView was found but goMapButton was not, id is R.id.goMapButton and its full
    // resource name ends the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
