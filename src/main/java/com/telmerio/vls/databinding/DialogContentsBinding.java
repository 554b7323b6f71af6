/*
 * Wraps the dialog_contents layout, a FrameLayout whose loading bar, scroll container and text
 * view are exposed as final fields. inflate delegates to inflateWithParent with no parent, and
 * both reach bind. Bind resolves the three children in order and either returns the holder or
 * throws for the first missing id.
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

public final class DialogContentsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LoadingBar loadingBar;

  public final ScrollView textContainer;

  public final TextView textView;

  private DialogContentsBinding(FrameLayout rootView, LoadingBar loadingBar,
      ScrollView textContainer, TextView textView) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.textContainer = textContainer;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogContentsBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogContentsBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static DialogContentsBinding bind(View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ScrollView textContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException even
      // when all three children are found.
      return new DialogContentsBinding((FrameLayout) rootView, loadingBar, textContainer, textView);
    }
    // id still holds the failed lookup's value; if textContainer is missing, the message names it
    // and textView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
