/*
 * Binds the delete_account_step_1_2 layout, a LinearLayout root with a single required title
 * TextView. inflateAndAttach inflates without attaching, optionally adds the view to parent, then
 * passes it to bind. bind either builds the binding or throws, naming the missing id.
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

public final class DeleteAccountStep12Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleTextView;

  private DeleteAccountStep12Binding(LinearLayout rootView, TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeleteAccountStep12Binding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    int layoutResId = R.layout.delete_account_step_1_2;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DeleteAccountStep12Binding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With only one required view, the labeled block exits early only when titleTextView is
    // absent. Otherwise the return below leaves the method before the throw is reached.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DeleteAccountStep12Binding((LinearLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container until it is added to
   * one.
   */
  public static DeleteAccountStep12Binding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
