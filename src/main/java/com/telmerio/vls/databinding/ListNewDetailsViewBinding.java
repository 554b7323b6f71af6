/*
 * Binds the list_new_details_view layout: a RelativeLayout root with a RecyclerView exposed as
 * listView and a StepperIndicatorView exposed as stepIndicator. The one-argument inflate calls the
 * three-argument inflate overload with no parent, and that overload inflates the layout and hands
 * the root to bind. bind resolves both children and throws a NullPointerException naming the first
 * missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.stepper.StepperIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListNewDetailsViewBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RecyclerView listView;

  public final StepperIndicatorView stepIndicator;

  /**
   * The list parameter ends up in the listView field.
   */
  private ListNewDetailsViewBinding(RelativeLayout root, RecyclerView list,
      StepperIndicatorView stepIndicator) {
    this.root = root;
    this.listView = list;
    this.stepIndicator = stepIndicator;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ListNewDetailsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListNewDetailsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is not attached during inflation, only used for layout parameters. It gets the
    // view afterwards only when attachToParent is true, and must then be non-null.
    final View root = inflater.inflate(R.layout.list_new_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListNewDetailsViewBinding bind(View rootView) {
    final RecyclerView list;
    final StepperIndicatorView stepIndicator;
    int id;
    missingId: {
      // listView is checked before stepIndicator, so when both are absent the exception names
      // listView.
      id = R.id.listView;
      list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.stepIndicator;
      stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }
      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
      return new ListNewDetailsViewBinding((RelativeLayout) rootView, list, stepIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
