/*
 * Binds an inflated bike_section_item tree: a LinearLayout root and three children, two TextViews
 * and an ImageView. The inflate methods inflate the resource and pass its root to bind. bind casts
 * the root for the layout field, then looks up the three children by ID and throws on the first
 * that is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class BikeSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same reference as root: bind fills it by casting the root view, so it never causes the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView bikeSectionItemCount;

  @NonNull
  public final TextView bikeSectionText;

  @NonNull
  public final ImageView bikeSectionToggle;

  private BikeSectionItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView bikeSectionItemCount, @NonNull TextView bikeSectionText,
      @NonNull ImageView bikeSectionToggle) {
    this.root = root;
    this.layout = layout;
    this.bikeSectionItemCount = bikeSectionItemCount;
    this.bikeSectionText = bikeSectionText;
    this.bikeSectionToggle = bikeSectionToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BikeSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static BikeSectionItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View view = inflater.inflate(R.layout.bike_section_item, parent, false);

    // addView requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static BikeSectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if all three children would be found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.bikeSectionItemCount;
      TextView bikeSectionItemCount = ViewBindings.findChildViewById(rootView, id);
      if (bikeSectionItemCount == null) {
        break missingId;
      }

      id = R.id.bikeSectionText;
      TextView bikeSectionText = ViewBindings.findChildViewById(rootView, id);
      if (bikeSectionText == null) {
        break missingId;
      }

      id = R.id.bikeSectionToggle;
      ImageView bikeSectionToggle = ViewBindings.findChildViewById(rootView, id);
      if (bikeSectionToggle == null) {
        break missingId;
      }

      return new BikeSectionItemBinding((LinearLayout) rootView, layout, bikeSectionItemCount,
          bikeSectionText, bikeSectionToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
