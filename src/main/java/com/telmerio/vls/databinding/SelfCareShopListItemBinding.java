/*
 * Binds one shop list row, which is a LinearLayout holding an address text view. The inflate
 * methods create the row and call bind. bind uses the root itself as the layout field and looks up
 * only the address view, throwing an exception naming that id if it is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * A view binding utility class for 'self_care_shop_list_item.xml' layout file.
 */
public final class SelfCareShopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same view as root, because bind assigns the cast root to it instead of looking it up.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textViewShopAddress;

  private SelfCareShopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView textViewShopAddress) {
    this.root = rootView;
    this.layout = layout;
    this.textViewShopAddress = textViewShopAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelfCareShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout parameters are not resolved against a container, which
    // matters if the row goes into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCareShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is returned unattached. The addView below runs only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.self_care_shop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCareShopListItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      // The cast is done first, so a root of another type throws ClassCastException before the
      // address lookup.
      LinearLayout layout = (LinearLayout) rootView;

      // This is the only id looked up, so it is the only one the error can name.
      id = R.id.textViewShopAddress;
      TextView textViewShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopAddress == null) {
        break missingId;
      }

      // The same rootView is stored both as root and as layout.
      return new SelfCareShopListItemBinding((LinearLayout) rootView, layout, textViewShopAddress);
    }
    // Reached only when the address view is absent, and the id names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
