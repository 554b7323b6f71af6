/*
 * Binds the map_search_field layout: a LinearLayout root with a single TextView exposed as
 * textView. inflate and inflateAndAttach inflate without attaching and pass the root to bind. bind
 * fails with a NullPointerException naming the textView id if that child is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapSearchFieldBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView textView;

  private MapSearchFieldBinding(LinearLayout root, TextView text) {
    this.root = root;
    this.textView = text;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static MapSearchFieldBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static MapSearchFieldBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation leaves the view detached, so parent only shapes its layout parameters. The view is
    // added below only when attachToParent is true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.map_search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapSearchFieldBinding bind(View rootView) {
    final TextView text;
    int id;
    missingId: {
      id = R.id.textView;
      text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The cast assumes the layout's top view is a LinearLayout; any other root raises
      // ClassCastException.
      return new MapSearchFieldBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
