/*
 * Gives typed access to the list and loading bar of one layout, so callers use fields instead of
 * looking views up. inflate inflates the layout, attaches it to the parent only when asked, then
 * hands the root to bind. bind looks up each required child in turn and stops at the first one
 * that is absent, failing with that view's resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * Binding for R.layout.fragment_cgau: the terms-of-sale list and its loading bar.
 */
public final class FragmentCgauBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final ContentLoadingProgressBar loadingBar;

  private FragmentCgauBinding(FrameLayout rootView, RecyclerView recyclerView,
      ContentLoadingProgressBar loadingBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingBar = loadingBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCgauBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even though attaching waits until the next step, so the root gets
    // layout params from that parent. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_cgau, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCgauBinding bind(View rootView) {
    int id;
    // A break jumps past the return to the error code, with id still holding the view that was not
    // found. For example, if the list is found but the bar is not, id is R.id.loadingBar and the
    // message names it.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException here.
      return new FragmentCgauBinding((FrameLayout) rootView, recyclerView, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
