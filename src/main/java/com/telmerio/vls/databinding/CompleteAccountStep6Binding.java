/*
 * Binds complete_account_step_6: a LinearLayout root with a showOffersButton and a first-name
 * text, and no input field. bind checks the button first and then the text, so a missing button is
 * reported ahead of a missing text.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompleteAccountStep6Binding implements ViewBinding {
  private final LinearLayout root;

  public final Button showOffersButton;

  public final TextView step6FirstNameTextView;

  private CompleteAccountStep6Binding(LinearLayout root, Button showOffersButton,
      TextView step6FirstNameTextView) {
    this.root = root;
    this.showOffersButton = showOffersButton;
    this.step6FirstNameTextView = step6FirstNameTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The inflater never attaches the view itself; addView runs only when attachToParent is true and
   * then needs a non-null parent.
   */
  public static CompleteAccountStep6Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_account_step_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompleteAccountStep6Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.showOffersButton;
      Button showOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (showOffersButton == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a null result here makes the exception name
      // step6_firstNameTextView.
      id = R.id.step6_firstNameTextView;
      TextView step6FirstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (step6FirstNameTextView == null) {
        break missingId;
      }

      // Both children were found by this point, so the binding is built with non-null fields.
      return new CompleteAccountStep6Binding((LinearLayout) rootView, showOffersButton,
          step6FirstNameTextView);
    }
    // Reached only after a break, with id holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CompleteAccountStep6Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
