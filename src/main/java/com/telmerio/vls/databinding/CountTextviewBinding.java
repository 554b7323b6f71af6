/*
 * Wraps the count_textview layout, whose root is itself a TextView, so there are no children to
 * look up and getRoot is the only view exposed.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class CountTextviewBinding implements ViewBinding {
  private final TextView root;

  private CountTextviewBinding(TextView root) {
    this.root = root;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static CountTextviewBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.count_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountTextviewBinding bind(View rootView) {
    // With no children to resolve, nothing else would dereference rootView, and casting null
    // succeeds, so this check keeps a binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView fails here with ClassCastException.
    return new CountTextviewBinding((TextView) rootView);
  }

  public static CountTextviewBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
