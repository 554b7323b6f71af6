/*
 * Binds the views of fragment_offers: a CoordinatorLayout root with the app's LoadingBar and
 * OffersPickerView. inflate builds the tree and calls bind. bind looks up both children by id and
 * returns the holder, or throws a NullPointerException naming the missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.app.offers.OffersPickerView;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOffersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object as rootLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * The field name offerPickerView matches the id, not the class name OffersPickerView.
   */
  @NonNull
  public final OffersPickerView offerPickerView;

  private FragmentOffersBinding(@NonNull CoordinatorLayout root, @NonNull LoadingBar loadingBar,
      @NonNull CoordinatorLayout rootLayout, @NonNull OffersPickerView offerPickerView) {
    this.root = root;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.offerPickerView = offerPickerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Cast between the two lookups, so a wrong-type root throws ClassCastException only after
      // loadingBar was found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.offerPickerView;
      OffersPickerView offerPickerView = ViewBindings.findChildViewById(rootView, id);
      if (offerPickerView == null) {
        break missingId;
      }

      return new FragmentOffersBinding((CoordinatorLayout) rootView, loadingBar, rootLayout,
          offerPickerView);
    }
    // id holds the lookup that returned null; with both views missing, loadingBar is the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
