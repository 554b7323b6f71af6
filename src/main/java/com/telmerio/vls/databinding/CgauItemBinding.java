/*
 * Inflates or binds the cgau_item layout, a ConstraintLayout root holding one title text view.
 * bind looks the title up under the root and either returns the binding or throws, naming the id,
 * if it is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class CgauItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleTextView;

  private CgauItemBinding(ConstraintLayout rootView, TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CgauItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CgauItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation, but the row is attached only when
    // attachToParent is true. Passing false leaves attaching to the caller.
    View root = inflater.inflate(R.layout.cgau_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CgauItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type surfaces as ClassCastException
      // only once the title has been found.
      return new CgauItemBinding((ConstraintLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
