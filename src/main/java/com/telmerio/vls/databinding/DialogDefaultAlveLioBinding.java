/*
 * Binds the dialog_default_offer_selection layout, whose LinearLayout root holds two Buttons and
 * two TextViews. The class and field names differ from the layout name, so searching for the
 * layout name alone does not lead here. The factories inflate the layout, optionally add it to
 * parent, and pass the root to bind. bind resolves the four children in order or throws, naming
 * the first missing id.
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

public final class DialogDefaultAlveLioBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button defaultAlveLioGoToDefaultOfferButton;

  public final Button defaultAlveLioGoToOfferGroupsButton;

  public final TextView goToDefaultShortTerm;

  public final TextView goToOfferGroups;

  private DialogDefaultAlveLioBinding(LinearLayout rootView,
      Button defaultAlveLioGoToDefaultOfferButton,
      Button defaultAlveLioGoToOfferGroupsButton, TextView goToDefaultShortTerm,
      TextView goToOfferGroups) {
    this.rootView = rootView;
    this.defaultAlveLioGoToDefaultOfferButton = defaultAlveLioGoToDefaultOfferButton;
    this.defaultAlveLioGoToOfferGroupsButton = defaultAlveLioGoToOfferGroupsButton;
    this.goToDefaultShortTerm = goToDefaultShortTerm;
    this.goToOfferGroups = goToOfferGroups;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDefaultAlveLioBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    // The binding expects this layout resource, not one named after the class. The four ids that
    // bind looks up must exist in it.
    int layoutResId = R.layout.dialog_default_offer_selection;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogDefaultAlveLioBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is the two buttons, then goToDefaultShortTerm, then goToOfferGroups.
    // Example: if both buttons exist but goToDefaultShortTerm does not, id stays at that id when
    // the block breaks, and goToOfferGroups is not checked.
    missingId: {
      id = R.id.defaultAlveLioGoToDefaultOfferButton;
      Button defaultAlveLioGoToDefaultOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlveLioGoToDefaultOfferButton == null) {
        break missingId;
      }

      id = R.id.defaultAlveLioGoToOfferGroupsButton;
      Button defaultAlveLioGoToOfferGroupsButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlveLioGoToOfferGroupsButton == null) {
        break missingId;
      }

      id = R.id.goToDefaultShortTerm;
      TextView goToDefaultShortTerm = ViewBindings.findChildViewById(rootView, id);
      if (goToDefaultShortTerm == null) {
        break missingId;
      }

      id = R.id.goToOfferGroups;
      TextView goToOfferGroups = ViewBindings.findChildViewById(rootView, id);
      if (goToOfferGroups == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDefaultAlveLioBinding((LinearLayout) rootView,
          defaultAlveLioGoToDefaultOfferButton, defaultAlveLioGoToOfferGroupsButton,
          goToDefaultShortTerm, goToOfferGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogDefaultAlveLioBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
