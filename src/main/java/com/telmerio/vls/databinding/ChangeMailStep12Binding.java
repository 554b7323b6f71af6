/*
 * Binds the change_mail_step_1_2 layout, whose LinearLayout root must contain a titleTextView
 * child; inflate and inflateAndAttach inflate the layout and pass it to bind, which callers can
 * also use on their own.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeMailStep12Binding implements ViewBinding {
  private final LinearLayout root;

  public final TextView titleTextView;

  private ChangeMailStep12Binding(LinearLayout root, TextView titleTextView) {
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent is handed to the inflater only for layout params; it may be null when attachToParent is
   * false, as inflate below does.
   */
  public static ChangeMailStep12Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_mail_step_1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangeMailStep12Binding bind(View rootView) {
    int id;
    // With a single required child, the labelled block exits only when titleTextView is missing,
    // and id still holds its resource id for the error message.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ChangeMailStep12Binding((LinearLayout) rootView, titleTextView);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChangeMailStep12Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
