/*
 * Binds the dialog_faq_detail layout, a LinearLayout with a title TextView, a description TextView
 * and an ImageView separator. bind looks them up in the order description, separator, title. It
 * returns a binding only when all three exist, so callers can use each field without null checks.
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

public final class DialogFaqDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView descriptionFaq;

  /**
   * The separator must be an ImageView in the layout. The lookup result is assigned to this type,
   * and a view of a different class fails with ClassCastException.
   */
  public final ImageView separator;

  public final TextView titleFaq;

  private DialogFaqDetailBinding(LinearLayout rootView, TextView descriptionFaq,
      ImageView separator, TextView titleFaq) {
    this.rootView = rootView;
    this.descriptionFaq = descriptionFaq;
    this.separator = separator;
    this.titleFaq = titleFaq;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFaqDetailBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    int layoutResId = R.layout.dialog_faq_detail;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogFaqDetailBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.descriptionFaq;
      TextView descriptionFaq = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFaq == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleFaq;
      TextView titleFaq = ViewBindings.findChildViewById(rootView, id);
      if (titleFaq == null) {
        break missingId;
      }

      return new DialogFaqDetailBinding((LinearLayout) rootView, descriptionFaq, separator,
          titleFaq);
    }
    // Reached only through a break. id is the first of the three lookups that returned null, which
    // may be titleFaq even when the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root gets no container layout params until it is added somewhere.
   */
  public static DialogFaqDetailBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
