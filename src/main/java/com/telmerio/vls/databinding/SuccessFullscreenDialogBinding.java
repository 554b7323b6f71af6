/*
 * Wraps the success_fullscreen_dialog layout in a typed object exposing a TextView and a Button
 * under a LinearLayout root. inflate builds the tree and bind resolves both children. bind returns
 * a binding only when both exist and otherwise throws NullPointerException with the missing view's
 * resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuccessFullscreenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button validateButton;

  private SuccessFullscreenDialogBinding(@NonNull final LinearLayout root,
      @NonNull final TextView messageTextView, @NonNull final Button validateButton) {
    this.root = root;
    this.messageTextView = messageTextView;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SuccessFullscreenDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessFullscreenDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; addView then attaches the
    // view and requires parent to be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.success_fullscreen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessFullscreenDialogBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If both views are missing, only messageTextView is reported, because its lookup runs
      // first.
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SuccessFullscreenDialogBinding((LinearLayout) rootView, messageTextView, validateButton);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
