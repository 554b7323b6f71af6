/*
 * Binds the layout_filter_popup layout: a BubbleLinearLayout root holding one RecyclerView.
 * inflate and inflateAndAttach both inflate the layout without attaching it and then call bind,
 * which requires the recyclerView child and throws if it is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFilterPopupBinding implements ViewBinding {
  private final BubbleLinearLayout root;

  public final RecyclerView recyclerView;

  private LayoutFilterPopupBinding(BubbleLinearLayout root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public BubbleLinearLayout getRoot() {
    return root;
  }

  public static LayoutFilterPopupBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static LayoutFilterPopupBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Adding happens below and only
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFilterPopupBinding bind(View rootView) {
    final RecyclerView recyclerView;
    int id;
    missingId: {
      id = R.id.recyclerView;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // Leaves the labeled block with id still set to R.id.recyclerView, which the code after
        // the block turns into a resource name for the exception message.
        break missingId;
      }
      // The cast assumes the layout's top view is a BubbleLinearLayout; any other root type raises
      // ClassCastException.
      return new LayoutFilterPopupBinding((BubbleLinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
