/*
 * Wraps the fragment_sponsoring layout, whose root is itself an ImageView with no children to look
 * up. bind only checks the root for null and casts it, so the same ImageView fills both the
 * private rootView and the public rootImageView.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSponsoringBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView rootImageView;

  private FragmentSponsoringBinding(@NonNull ImageView rootView,
      @NonNull ImageView rootImageView) {
    this.rootView = rootView;
    this.rootImageView = rootImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsoringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sponsoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsoringBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of child lookups here. A non-null root that is not an
    // ImageView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView rootImageView = (ImageView) rootView;

    return new FragmentSponsoringBinding((ImageView) rootView, rootImageView);
  }
}
