/*
 * Binds the self_care_join_item layout, rooted at a LinearLayout, to a delete ImageView and a
 * title TextView. The three-argument factory is named inflate, so the two inflate methods are
 * overloads, and the one-argument form delegates to it with no parent and no attachment. Both end
 * in bind, which requires both children and throws a NullPointerException naming the first one
 * missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfCareJoinItemBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView deleteItemImage;

  public final TextView titleTextView;

  private SelfCareJoinItemBinding(LinearLayout root, ImageView deleteItemImage,
      TextView titleTextView) {
    this.root = root;
    this.deleteItemImage = deleteItemImage;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly. With
   * attachToParent false, parent only guides the layout parameters produced during inflation.
   */
  public static SelfCareJoinItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_care_join_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelfCareJoinItemBinding bind(View rootView) {
    int id;
    missingId: {
      // deleteItemImage is checked first, so when both children are missing the exception names
      // deleteItemImage.
      id = R.id.deleteItemImage;
      ImageView deleteItemImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SelfCareJoinItemBinding((LinearLayout) rootView, deleteItemImage, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelfCareJoinItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
