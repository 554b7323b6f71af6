/*
 * Binds complete_account_step_1, whose LinearLayout root wraps one CivilityChoiceBox child. bind
 * fails when that child is absent or when the root is not a LinearLayout.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.widget.CivilityChoiceBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompleteAccountStep1Binding implements ViewBinding {
  private final LinearLayout root;

  public final CivilityChoiceBox civilityChoiceBox;

  private CompleteAccountStep1Binding(LinearLayout root, CivilityChoiceBox civilityChoiceBox) {
    this.root = root;
    this.civilityChoiceBox = civilityChoiceBox;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static CompleteAccountStep1Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_account_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompleteAccountStep1Binding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic over its result, so the found view is cast to the declared
      // CivilityChoiceBox; a view with this id of another class fails with ClassCastException.
      id = R.id.civilityChoiceBox;
      CivilityChoiceBox civilityChoiceBox = ViewBindings.findChildViewById(rootView, id);
      if (civilityChoiceBox == null) {
        break missingId;
      }

      return new CompleteAccountStep1Binding((LinearLayout) rootView, civilityChoiceBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns a detached root with no parent layout params; the caller adds it to a container when
   * needed.
   */
  public static CompleteAccountStep1Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
