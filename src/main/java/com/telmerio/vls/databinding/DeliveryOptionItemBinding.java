/*
 * Binds the delivery_option_item layout, a RelativeLayout with one RadioButton and title and
 * subtitle TextViews. inflateAndAttach inflates the layout detached, optionally adds it to parent,
 * then hands it to bind. bind resolves the three children by id and returns them as public final
 * fields, or throws naming the first id it could not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryOptionItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The RadioButton's checked state is held by the view itself. This binding only keeps the
   * reference and stores no selection.
   */
  public final RadioButton deliveryRadioButton;

  public final TextView deliverySubTitleText;

  public final TextView deliveryTitleText;

  private DeliveryOptionItemBinding(RelativeLayout rootView, RadioButton deliveryRadioButton,
      TextView deliverySubTitleText, TextView deliveryTitleText) {
    this.rootView = rootView;
    this.deliveryRadioButton = deliveryRadioButton;
    this.deliverySubTitleText = deliverySubTitleText;
    this.deliveryTitleText = deliveryTitleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DeliveryOptionItemBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    int layoutResId = R.layout.delivery_option_item;
    View view = inflater.inflate(layoutResId, parent, false);
    // Attaching after inflating, rather than through inflate's third argument, keeps the returned
    // view as the item's own root. parent must be non-null when attach is true.
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DeliveryOptionItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deliveryRadioButton;
      RadioButton deliveryRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRadioButton == null) {
        break missingId;
      }

      id = R.id.deliverySubTitleText;
      TextView deliverySubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliverySubTitleText == null) {
        break missingId;
      }

      id = R.id.deliveryTitleText;
      TextView deliveryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleText == null) {
        break missingId;
      }

      return new DeliveryOptionItemBinding((RelativeLayout) rootView, deliveryRadioButton,
          deliverySubTitleText, deliveryTitleText);
    }
    // The lookups go radio button, then subtitle, then title. When several are missing, the
    // message names the earliest in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeliveryOptionItemBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
