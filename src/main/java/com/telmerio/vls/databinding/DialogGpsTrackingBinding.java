/*
 * Binds the GPS tracking dialog layout to final fields: a LinearLayout with a content container, a
 * footer, two message texts and yes/no buttons. inflate and inflateWithParent create the view tree
 * and pass it to bind. Bind checks the six children one after another and throws on the first
 * absent id; when all are present it wraps them without touching their state. Callers wire the
 * buttons and texts themselves after getting the holder.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGpsTrackingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout dialogContainer;

  public final LinearLayout dialogFooter;

  /**
   * Filled from the gpsTrackingFooterMessageTextView id, not from an id matching the field name.
   */
  public final TextView footerMessageTextView;

  /**
   * Likewise read from the gpsTrackingMessageTextView id.
   */
  public final TextView messageTextView;

  public final Button noButton;

  public final Button yesButton;

  private DialogGpsTrackingBinding(LinearLayout rootView, FrameLayout dialogContainer,
      LinearLayout dialogFooter, TextView footerMessageTextView, TextView messageTextView,
      Button noButton, Button yesButton) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogFooter = dialogFooter;
    this.footerMessageTextView = footerMessageTextView;
    this.messageTextView = messageTextView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogGpsTrackingBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params at inflation and addView attaches the view
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gps_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGpsTrackingBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DialogGpsTrackingBinding bind(View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are missing, only the first one,
      // starting with dialogContainer, appears in the exception.
      id = R.id.dialogContainer;
      FrameLayout dialogContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialogFooter;
      LinearLayout dialogFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFooter == null) {
        break missingId;
      }

      id = R.id.gpsTrackingFooterMessageTextView;
      TextView footerMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerMessageTextView == null) {
        break missingId;
      }

      id = R.id.gpsTrackingMessageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // after all six lookups succeed.
      return new DialogGpsTrackingBinding((LinearLayout) rootView, dialogContainer, dialogFooter,
          footerMessageTextView, messageTextView, noButton, yesButton);
    }
    // The message carries the full resource name, for example the package:id/noButton form when
    // only the no button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
