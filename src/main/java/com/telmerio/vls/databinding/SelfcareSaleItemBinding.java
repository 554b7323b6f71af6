/*
 * Holds typed references to the ten child views of the selfcare_sale_item layout, whose root is a
 * CardView. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or by calling bind on a root they already have. bind looks up every child by ID and fails
 * with that ID's resource name when one is absent. Every field is final, so an instance keeps the
 * same views for its whole life.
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
import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfcareSaleItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView bottomChevron;

  @NonNull
  public final TextView bottomEndText;

  @NonNull
  public final TextView bottomStartText;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView topChevron;

  @NonNull
  public final TextView topEndText;

  @NonNull
  public final TextView topStartText;

  private SelfcareSaleItemBinding(@NonNull CardView root, @NonNull TextView amountText,
      @NonNull ImageView bottomChevron, @NonNull TextView bottomEndText,
      @NonNull TextView bottomStartText, @NonNull ImageView downloadButton,
      @NonNull LinearLayout layout, @NonNull TextView statusText, @NonNull ImageView topChevron,
      @NonNull TextView topEndText, @NonNull TextView topStartText) {
    this.root = root;
    this.amountText = amountText;
    this.bottomChevron = bottomChevron;
    this.bottomEndText = bottomEndText;
    this.bottomStartText = bottomStartText;
    this.downloadButton = downloadButton;
    this.layout = layout;
    this.statusText = statusText;
    this.topChevron = topChevron;
    this.topEndText = topEndText;
    this.topStartText = topStartText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static SelfcareSaleItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the new root rather
    // than the container; the container only supplies layout parameters, and the explicit addView
    // below does any attaching.
    View root = layoutInflater.inflate(R.layout.selfcare_sale_item, container, false);
    // attachToParent true needs a non-null container, since addView is called on it directly.
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfcareSaleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no container, the root is built with no parent to supply its layout parameters, and the
    // caller adds it to a hierarchy.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static SelfcareSaleItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed: if bottom_end_text is absent, the first two lookups succeed, id is
    // R.id.bottom_end_text at the break, and the message below names that resource.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bottom_chevron;
      ImageView bottomChevron = ViewBindings.findChildViewById(rootView, id);
      if (bottomChevron == null) {
        break missingId;
      }

      id = R.id.bottom_end_text;
      TextView bottomEndText = ViewBindings.findChildViewById(rootView, id);
      if (bottomEndText == null) {
        break missingId;
      }

      id = R.id.bottom_start_text;
      TextView bottomStartText = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartText == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.top_chevron;
      ImageView topChevron = ViewBindings.findChildViewById(rootView, id);
      if (topChevron == null) {
        break missingId;
      }

      id = R.id.top_end_text;
      TextView topEndText = ViewBindings.findChildViewById(rootView, id);
      if (topEndText == null) {
        break missingId;
      }

      id = R.id.top_start_text;
      TextView topStartText = ViewBindings.findChildViewById(rootView, id);
      if (topStartText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast requires the root itself to be a
      // CardView and throws ClassCastException otherwise.
      return new SelfcareSaleItemBinding((CardView) rootView, amountText, bottomChevron, bottomEndText, bottomStartText, downloadButton, layout, statusText, topChevron, topEndText, topStartText);
    }
    // Runs only after a break; getResourceName turns the stored int back into a full resource name
    // of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
