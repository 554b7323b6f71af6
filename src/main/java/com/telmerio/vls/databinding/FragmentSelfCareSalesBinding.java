/*
 * Binds the self-care sales layout to typed fields: a LinearLayout with a title, a description, a
 * selection text and a RecyclerView of sales. inflate builds the tree from
 * R.layout.fragment_self_care_sales and passes its top view to bind. bind checks the four children
 * in order and either builds the binding or throws, naming the first missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained in bind by casting the top view, not by a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final RecyclerView saleRecyclerView;

  @NonNull
  public final TextView title;

  private FragmentSelfCareSalesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView description,
      @NonNull TextView selectionText, @NonNull RecyclerView saleRecyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.description = description;
    this.selectionText = selectionText;
    this.saleRecyclerView = saleRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's top view that bind expects;
    // attaching, if asked, follows as a separate addView.
    final View root = inflater.inflate(R.layout.fragment_self_care_sales, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareSalesBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the top view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Generic ids such as description and title are also used by other layouts, but the lookup
      // searches only beneath this root, so a match elsewhere never satisfies it.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.selectionText;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // The checks stop at the first failure: with description and selectionText present and the
      // recycler absent, id holds R.id.selfCareSaleRecyclerView at the break, and title is never
      // looked up.
      id = R.id.selfCareSaleRecyclerView;
      RecyclerView saleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (saleRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSelfCareSalesBinding((LinearLayout) rootView, rootLayout, description,
          selectionText, saleRecyclerView, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
