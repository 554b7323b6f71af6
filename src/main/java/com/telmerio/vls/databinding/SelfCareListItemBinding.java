/*
 * Binds the self_care_list_item layout, rooted at a CardView, to its single titleTextView. Both
 * inflation paths lead to bind, which throws a NullPointerException naming that id if the child is
 * absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfCareListItemBinding implements ViewBinding {
  private final CardView root;

  public final TextView titleTextView;

  private SelfCareListItemBinding(CardView root, TextView titleTextView) {
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates the view detached, using parent only for layout parameters, then attaches it by hand
   * when attachToParent is true. That case requires parent to be non-null.
   */
  public static SelfCareListItemBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_care_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelfCareListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // ClassCastException results here if the layout root is not a CardView.
      return new SelfCareListItemBinding((CardView) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelfCareListItemBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
