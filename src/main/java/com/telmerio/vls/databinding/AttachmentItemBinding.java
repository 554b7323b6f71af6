/*
 * Binds the attachment item layout, a LinearLayout root with a delete image, a preview image and
 * name and size text views, to typed fields. inflate builds the tree and hands it to bind, which
 * looks up the four children by id and throws with the first missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so all four view fields are non-null.
 */
public final class AttachmentItemBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * This field is bound from the id file_delete; the layout id keeps its underscore while the
   * field uses camel case.
   */
  public final ImageView fileDelete;

  public final ImageView imageView;

  public final TextView nameTextView;

  public final TextView sizeTextView;

  private AttachmentItemBinding(LinearLayout root, ImageView fileDelete,
      ImageView imageView, TextView nameTextView, TextView sizeTextView) {
    this.root = root;
    this.fileDelete = fileDelete;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.sizeTextView = sizeTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AttachmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the true branch calls
   * addView on it.
   */
  public static AttachmentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a LinearLayout, or the cast in the return
   * statement throws.
   */
  public static AttachmentItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both file_delete and imageView are missing, only file_delete is reported, because the
      // first break ends the lookups.
      id = R.id.file_delete;
      ImageView fileDelete = ViewBindings.findChildViewById(rootView, id);
      if (fileDelete == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found.
      return new AttachmentItemBinding((LinearLayout) rootView, fileDelete, imageView, nameTextView,
          sizeTextView);
    }
    // The failed id is resolved to a name of the form package:id/entry, and the exception below
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
