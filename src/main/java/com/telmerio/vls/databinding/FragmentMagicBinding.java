/*
 * Gives typed access to the views of the fragment_magic layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the tree and hands it to bind, or a caller
 * calls bind directly on a tree it already has. bind finds each required child by id in a fixed
 * order. It then either builds the holder or throws, naming the first id it could not find. Every
 * field is final and set once in the private constructor, so a holder always refers to exactly one
 * view tree.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMagicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView countDownTextView;

  /**
   * Once a ViewStub is inflated it leaves the hierarchy, so this field keeps pointing at the stub,
   * not at the view the stub produced.
   */
  @NonNull
  public final ViewStub customView;

  @NonNull
  public final TextView headerLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView titleTextView;

  private FragmentMagicBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout countDownLayout, @NonNull TextView countDownTextView,
      @NonNull ViewStub customView, @NonNull TextView headerLayout,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imageView,
      @NonNull TextView messageTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView skipButton, @NonNull TextView titleTextView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.countDownLayout = countDownLayout;
    this.countDownTextView = countDownTextView;
    this.customView = customView;
    this.headerLayout = headerLayout;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMagicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent; parent still supplies layout params. Attaching is then done by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root is cast, not looked up, so rootLayout and root end up as the same object. A root
      // of another type fails here with ClassCastException before any id is recorded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      TextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.customView;
      ViewStub customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      TextView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new FragmentMagicBinding((RelativeLayout) rootView, rootLayout, countDownLayout,
          countDownTextView, customView, headerLayout, imageLayout, imageView, messageTextView,
          progressBar, skipButton, titleTextView);
    }
    // Reached only through a break, so id holds the id whose lookup came back null.
    // getResourceName turns it into package:type/name form; for example, a missing titleTextView
    // gives a message ending in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
