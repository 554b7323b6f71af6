/*
 * Binds the spinner_item layout, whose single TextView is both the root and the text field.
 * inflateWithParent inflates it detached and may add it to a container; bind only null-checks and
 * casts.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SpinnerItemBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.spinner_item, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflateWithParent(layoutInflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Guards against a null root at run time despite the annotation, throwing with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search: the cast alone requires the root to be a TextView, and text
    // aliases root.
    TextView text = (TextView) rootView;

    return new SpinnerItemBinding((TextView) rootView, text);
  }
}
