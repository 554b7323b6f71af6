/*
 * Wraps an inflated layout whose root is itself a Button. Both inflate methods build the view tree
 * and pass it to bind. bind only null-checks the view and casts it, so root and button always
 * refer to the same object.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class SubscribeBasketButtonBinding implements ViewBinding {
  private final Button root;

  public final Button button;

  private SubscribeBasketButtonBinding(Button root, Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public Button getRoot() {
    return root;
  }

  public static SubscribeBasketButtonBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static SubscribeBasketButtonBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subscribe_basket_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscribeBasketButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails here with ClassCastException.
    Button button = (Button) rootView;
    return new SubscribeBasketButtonBinding((Button) rootView, button);
  }
}
