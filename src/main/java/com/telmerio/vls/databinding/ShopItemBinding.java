/*
 * Gives typed access to the shop_item row: a LinearLayout root holding an info text, an info image
 * button and a radio button. inflate and inflateWithParent both end in bind, which finds the three
 * children in order and throws with the missing resource name when one is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView shopInfoText;

  @NonNull
  public final ImageButton shopInfosButton;

  @NonNull
  public final RadioButton shopRadioButton;

  private ShopItemBinding(@NonNull LinearLayout root, @NonNull TextView shopInfoText,
      @NonNull ImageButton shopInfosButton, @NonNull RadioButton shopRadioButton) {
    this.root = root;
    this.shopInfoText = shopInfoText;
    this.shopInfosButton = shopInfosButton;
    this.shopRadioButton = shopRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The container-taking entry point is named inflateWithParent in this class. It inflates
   * detached, then adds the root itself when attachToParent is true, which needs a non-null
   * container.
   */
  @NonNull
  public static ShopItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.shop_item, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Delegates with a null container and no attaching, returning a root that has no parent.
    return inflateWithParent(layoutInflater, null, false);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.shopInfoText;
      TextView shopInfoText = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoText == null) {
        break missingId;
      }

      id = R.id.shopInfosButton;
      ImageButton shopInfosButton = ViewBindings.findChildViewById(rootView, id);
      if (shopInfosButton == null) {
        break missingId;
      }

      id = R.id.shopRadioButton;
      RadioButton shopRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (shopRadioButton == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout or the cast throws.
      return new ShopItemBinding((LinearLayout) rootView, shopInfoText, shopInfosButton, shopRadioButton);
    }
    // Only reached through a break, where id still holds the last ID tried, for example
    // R.id.shopRadioButton when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
