/*
 * Binds the search_input layout, whose root is a CardView, to typed fields. Both inflation paths
 * funnel into bind, which requires one child with the searchInputText id and throws, naming that
 * id, if it is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchInputBinding implements ViewBinding {
  private final CardView root;

  public final CardView cardView;

  public final InputText searchInputText;

  private SearchInputBinding(CardView root, CardView cardView, InputText searchInputText) {
    this.root = root;
    this.cardView = cardView;
    this.searchInputText = searchInputText;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static SearchInputBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchInputBinding bind(View rootView) {
    int id;
    missingId: {
      // cardView is the root itself, cast rather than looked up, so cardView and getRoot return
      // the same object. If the root is not a CardView, this cast throws ClassCastException before
      // any lookup.
      CardView cardView = (CardView) rootView;
      id = R.id.searchInputText;
      InputText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      return new SearchInputBinding((CardView) rootView, cardView, searchInputText);
    }
    // Reached only through the break, so id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchInputBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
