/*
 * Binds the supplement_item layout, a ConstraintLayout root with two CardViews, two ImageViews, an
 * ImageButton and three TextViews, to one typed object. The inflate overloads build the tree and
 * defer to bind. bind finds all eight children by id in field order and constructs the binding
 * only when every one is present. A single absent view makes it throw NullPointerException naming
 * that view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SupplementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageButton detailsButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView priceCardView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so only bind creates instances; each view is stored in a final field and is never
   * replaced.
   */
  private SupplementItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final CardView cardView, @NonNull final ImageView checkBox,
      @NonNull final TextView descriptionTextView, @NonNull final ImageButton detailsButton,
      @NonNull final ImageView imageView, @NonNull final CardView priceCardView,
      @NonNull final TextView priceTextView, @NonNull final TextView titleTextView) {
    this.root = root;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.descriptionTextView = descriptionTextView;
    this.detailsButton = detailsButton;
    this.imageView = imageView;
    this.priceCardView = priceCardView;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SupplementItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false limits the parent to supplying layout params; attachment happens through
    // addView, which throws on a null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.supplement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementItemBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Bound as an ImageView, so the view with this id in the layout must be an ImageView or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      ImageButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // priceCardView and cardView are separate CardViews looked up by distinct ids; because of
      // the lookup order, a layout missing both reports cardView.
      id = R.id.priceCardView;
      CardView priceCardView = ViewBindings.findChildViewById(rootView, id);
      if (priceCardView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded; the cast requires a ConstraintLayout root.
      return new SupplementItemBinding((ConstraintLayout) rootView, cardView, checkBox,
          descriptionTextView, detailsButton, imageView, priceCardView, priceTextView, titleTextView);
    }
    // id still holds the value set before the failed lookup; for example, if only titleTextView is
    // absent, the seven earlier lookups pass and the message names titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
