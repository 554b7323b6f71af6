/*
 * Provides typed access to the dialog_self_care_trip layout: a LinearLayout root, three TextViews
 * (title, section, description) and a forceUnlockButton. The inflate overloads build the tree and
 * hand it to bind, which resolves each child by ID and creates the binding only when all four are
 * present.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class DialogSelfCareTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Exposed like the other fields; this binding only locates it and does not attach any click
   * handling.
   */
  @NonNull
  public final Button forceUnlockButton;

  @NonNull
  public final TextView section;

  @NonNull
  public final TextView title;

  private DialogSelfCareTripBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull Button forceUnlockButton,
      @NonNull TextView section, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.forceUnlockButton = forceUnlockButton;
    this.section = section;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfCareTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfCareTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned because attachToRoot is false; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_self_care_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfCareTripBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      // Lookup order is description, force-unlock button, section, title. With sectionTextView
      // missing, id holds R.id.sectionTextView when the block is left, and titleTextView is never
      // looked up.
      id = R.id.descriptionTextView;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.forceUnlockButton;
      Button forceUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (forceUnlockButton == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument here is known to be non-null, so the @NonNull fields hold.
      return new DialogSelfCareTripBinding((LinearLayout) rootView, description, forceUnlockButton,
          section, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
