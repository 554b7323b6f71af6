/*
 * Binds the alert view layout, a LinearLayout root with close, info and ribbon arrow images and a
 * text view, to typed fields. inflate builds the tree and passes it to bind, which resolves the
 * four children by id and throws, naming the first missing one, if any lookup fails.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertViewBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * container is the root LinearLayout itself, the same object that getRoot returns.
   */
  public final LinearLayout container;

  public final ImageView closeButton;

  public final ImageView infoButton;

  public final ImageView ribbonArrow;

  public final TextView textView;

  private AlertViewBinding(LinearLayout root, LinearLayout container,
      ImageView closeButton, ImageView infoButton, ImageView ribbonArrow,
      TextView textView) {
    this.root = root;
    this.container = container;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
    this.ribbonArrow = ribbonArrow;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AlertViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added through addView
   * after inflation.
   */
  public static AlertViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the descendants of rootView, so the root can only be obtained by the cast
   * below.
   */
  public static AlertViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is the container, so it is cast directly, and a root of another type throws
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.ribbonArrow;
      ImageView ribbonArrow = ViewBindings.findChildViewById(rootView, id);
      if (ribbonArrow == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is reached only when the four lookups all returned non-null views.
      return new AlertViewBinding((LinearLayout) rootView, container, closeButton, infoButton,
          ribbonArrow, textView);
    }
    // id still holds the failed lookup, which is resolved here to a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
