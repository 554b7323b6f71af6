/*
 * Exposes the free bike progress dialog layout as typed final fields: a LinearLayout root with a
 * close button, a countdown row, texts, two images and a progress bar. Callers can inflate through
 * inflate or inflateWithParent, or bind an existing view, and every path ends in bind. Bind looks
 * up the eight children in declaration order and constructs the holder only once all are found. A
 * missing child stops the search and raises a NullPointerException naming its resource, so the
 * layout and this class must agree on ids and view types.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFreeBikeProgressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button closeFreeBikeProgressBtn;

  public final LinearLayout countDownLayout;

  /**
   * findChildViewById searches all descendants of the root, so this text resolves whether or not
   * it sits inside countDownLayout.
   */
  public final TextView countDownTextView;

  public final TextView descriptionTextView;

  public final ImageView messageImageView;

  public final TextView messageTextView;

  public final ImageView overflowImageView;

  public final ProgressBar progressBar;

  private DialogFreeBikeProgressBinding(LinearLayout rootView, Button closeFreeBikeProgressBtn,
      LinearLayout countDownLayout, TextView countDownTextView, TextView descriptionTextView,
      ImageView messageImageView, TextView messageTextView, ImageView overflowImageView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.closeFreeBikeProgressBtn = closeFreeBikeProgressBtn;
    this.countDownLayout = countDownLayout;
    this.countDownTextView = countDownTextView;
    this.descriptionTextView = descriptionTextView;
    this.messageImageView = messageImageView;
    this.messageTextView = messageTextView;
    this.overflowImageView = overflowImageView;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFreeBikeProgressBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView adds the root at most once, while a
    // given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_free_bike_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFreeBikeProgressBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DialogFreeBikeProgressBinding bind(View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeFreeBikeProgressBtn;
      // Each cast assumes the layout declares that view type; a mismatch throws ClassCastException
      // instead of the missing-view error below.
      Button closeFreeBikeProgressBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeFreeBikeProgressBtn == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      TextView countDownTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.overflowImageView;
      ImageView overflowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overflowImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every public field of the holder
      // is non-null.
      return new DialogFreeBikeProgressBinding((LinearLayout) rootView, closeFreeBikeProgressBtn,
          countDownLayout, countDownTextView, descriptionTextView, messageImageView, messageTextView,
          overflowImageView, progressBar);
    }
    // id is left at the first failed lookup, for example R.id.messageImageView when that image is
    // absent, and getResourceName gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
