/*
 * Binds civility_choice_box, a LinearLayout holding three CheckedTextView children named
 * civilityMr, civilityMrs and civilityOther. bind resolves them one after another, and the
 * constructor stores them in final fields. The holder therefore reflects the tree as it was at
 * bind time; views replaced later are not picked up.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CivilityChoiceBoxBinding implements ViewBinding {
  private final LinearLayout root;

  public final CheckedTextView civilityMr;

  public final CheckedTextView civilityMrs;

  public final CheckedTextView civilityOther;

  private CivilityChoiceBoxBinding(LinearLayout root, CheckedTextView civilityMr,
      CheckedTextView civilityMrs, CheckedTextView civilityOther) {
    this.root = root;
    this.civilityMr = civilityMr;
    this.civilityMrs = civilityMrs;
    this.civilityOther = civilityOther;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent is read only by the inflater and by addView; passing true with a null parent ends in a
   * NullPointerException from addView.
   */
  public static CivilityChoiceBoxBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.civility_choice_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CivilityChoiceBoxBinding bind(View rootView) {
    int id;
    // The three lookups run in declaration order. If a root lacks both civilityMrs and
    // civilityOther, the break fires at civilityMrs and the error text ends with that entry's
    // name.
    missingId: {
      id = R.id.civilityMr;
      CheckedTextView civilityMr = ViewBindings.findChildViewById(rootView, id);
      if (civilityMr == null) {
        break missingId;
      }

      id = R.id.civilityMrs;
      CheckedTextView civilityMrs = ViewBindings.findChildViewById(rootView, id);
      if (civilityMrs == null) {
        break missingId;
      }

      id = R.id.civilityOther;
      CheckedTextView civilityOther = ViewBindings.findChildViewById(rootView, id);
      if (civilityOther == null) {
        break missingId;
      }

      return new CivilityChoiceBoxBinding((LinearLayout) rootView, civilityMr, civilityMrs,
          civilityOther);
    }
    // Reached only through a break, so id always holds the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CivilityChoiceBoxBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
