/*
 * Wraps a defect_item view tree rooted at a CardView and exposes its image view and inner
 * LinearLayout as fields. Both static factories pass the inflated root to bind, so every binding
 * that exists holds a non-null reference in each field. A layout lacking either id makes bind
 * throw instead.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DefectItemBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView defectImageView;

  public final LinearLayout defectLayout;

  private DefectItemBinding(CardView rootView, ImageView defectImageView,
      LinearLayout defectLayout) {
    this.rootView = rootView;
    this.defectImageView = defectImageView;
    this.defectLayout = defectLayout;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attach is false, because addView is called on it directly. When
   * parent is non-null, the inflater still uses it to build layout params for the root.
   */
  public static DefectItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    int layoutResId = R.layout.defect_item;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DefectItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.defectImageView;
      ImageView defectImageView = ViewBindings.findChildViewById(rootView, id);
      if (defectImageView == null) {
        break missingId;
      }

      id = R.id.defectLayout;
      LinearLayout defectLayout = ViewBindings.findChildViewById(rootView, id);
      if (defectLayout == null) {
        break missingId;
      }

      return new DefectItemBinding((CardView) rootView, defectImageView, defectLayout);
    }
    // Example: if defectImageView is found but defectLayout is not, id still equals
    // R.id.defectLayout here. getResourceName turns that id into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DefectItemBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
