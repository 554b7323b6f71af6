/*
 * Binds a LinearLayout-rooted layout made of a countdown row and its text, a description, a
 * message image and text, an overflow image and a progress bar. inflate builds the tree and passes
 * its root to bind. bind finds all seven children in the order they are declared. It returns a
 * holder that never changes, or throws an error naming the first child it could not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FreeBikeDialogProgressBinding implements ViewBinding {
  /**
   * This is the outermost view. It is private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * countDownLayout and countDownTextView are both looked up against the root view, not against
   * each other, so bind works however they are nested in the layout.
   */
  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView countDownTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView overflowImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The constructor is private, so instances only come from bind, after all seven views are
   * non-null.
   */
  private FreeBikeDialogProgressBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout countDownLayout, @NonNull TextView countDownTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView messageImageView,
      @NonNull TextView messageTextView, @NonNull ImageView overflowImageView,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.countDownLayout = countDownLayout;
    this.countDownTextView = countDownTextView;
    this.descriptionTextView = descriptionTextView;
    this.messageImageView = messageImageView;
    this.messageTextView = messageTextView;
    this.overflowImageView = overflowImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeBikeDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeBikeDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.free_bike_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeBikeDialogProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Every missing view breaks out of this block with id set to that view, which sends control to
    // the error at the end.
    missingId: {
      id = R.id.countDownLayout;
      LinearLayout countDownLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.countDownLayout);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      TextView countDownTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.countDownTextView);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.messageImageView);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageTextView);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.overflowImageView;
      ImageView overflowImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.overflowImageView);
      if (overflowImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The casts here and above throw ClassCastException when the root or a child has an
      // unexpected widget type, even if its id matches.
      return new FreeBikeDialogProgressBinding((LinearLayout) rootView, countDownLayout,
          countDownTextView, descriptionTextView, messageImageView, messageTextView,
          overflowImageView, progressBar);
    }
    // For example, if only the progress bar is absent, six lookups succeed first and the message
    // names id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
