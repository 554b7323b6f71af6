/*
 * Binds a button-like layout made of a LinearLayout holding an image, a text and up and down arrow
 * images. The inflate methods create it and call bind, which takes the root itself as the layout
 * field. bind then finds the four children in a fixed order and throws an exception naming the
 * first id that is absent. The root and layout fields refer to the same view, so changes made
 * through either affect the same LinearLayout.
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

/**
 * A view binding utility class for 'magic_button.xml' layout file.
 */
public final class MagicButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object as root, since bind assigns rootView to it. It is exposed as a public field
   * while root is only reachable through getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView magicDownArrow;

  @NonNull
  public final ImageView magicImageView;

  @NonNull
  public final TextView magicTextView;

  @NonNull
  public final ImageView magicUpArrow;

  private MagicButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView magicDownArrow, @NonNull ImageView magicImageView,
      @NonNull TextView magicTextView, @NonNull ImageView magicUpArrow) {
    this.root = rootView;
    this.layout = layout;
    this.magicDownArrow = magicDownArrow;
    this.magicImageView = magicImageView;
    this.magicTextView = magicTextView;
    this.magicUpArrow = magicUpArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MagicButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root is returned. Attaching, if asked for, is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.magic_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicButtonBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      // No lookup is made here. The root is cast directly, so a non-LinearLayout root fails with
      // ClassCastException before any child is checked, and this view is never reported as
      // missing.
      LinearLayout layout = (LinearLayout) rootView;

      // Children are checked in the order down arrow, image, text, up arrow, and only the first
      // absent one is named.
      id = R.id.magicDownArrow;
      ImageView magicDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (magicDownArrow == null) {
        break missingId;
      }

      id = R.id.magicImageView;
      ImageView magicImageView = ViewBindings.findChildViewById(rootView, id);
      if (magicImageView == null) {
        break missingId;
      }

      id = R.id.magicTextView;
      TextView magicTextView = ViewBindings.findChildViewById(rootView, id);
      if (magicTextView == null) {
        break missingId;
      }

      id = R.id.magicUpArrow;
      ImageView magicUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (magicUpArrow == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once already cast as layout.
      return new MagicButtonBinding((LinearLayout) rootView, layout, magicDownArrow, magicImageView,
          magicTextView, magicUpArrow);
    }
    // id holds the id of the lookup that just failed, and getResourceName gives it in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
