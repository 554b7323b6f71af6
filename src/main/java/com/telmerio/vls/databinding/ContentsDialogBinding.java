/*
 * Binds contents_dialog: a FrameLayout root holding a LoadingBar, a ScrollView text container and
 * a TextView. bind looks the three up in that order and fails on the first absent one, and the
 * inflate methods hand their inflated view to bind. The binding only exposes references; showing
 * or hiding the loading bar and filling the text are left to its callers.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentsDialogBinding implements ViewBinding {
  private final FrameLayout root;

  public final LoadingBar loadingBar;

  public final ScrollView textContainer;

  public final TextView textView;

  private ContentsDialogBinding(FrameLayout root, LoadingBar loadingBar,
      ScrollView textContainer, TextView textView) {
    this.root = root;
    this.loadingBar = loadingBar;
    this.textContainer = textContainer;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Attaching only through addView keeps the returned root equal to the inflated FrameLayout
   * rather than parent.
   */
  public static ContentsDialogBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contents_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentsDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // loadingBar is resolved first; if it and textView are both absent, only loadingBar is
      // named.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ScrollView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // textView is required as well; a root without it ends in the NullPointerException below.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ContentsDialogBinding((FrameLayout) rootView, loadingBar, textContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContentsDialogBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
