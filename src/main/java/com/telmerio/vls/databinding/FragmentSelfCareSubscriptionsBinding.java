/*
 * Holds typed references to the views of the fragment_self_care_subscriptions layout: a header
 * with title, description and selection text, an error text, a loading bar and a RecyclerView. The
 * inflate methods create the layout and hand it to bind. bind checks seven child ids in turn and
 * stops at the first absent one with an exception naming it. The root appears twice, as rootView
 * returned by getRoot and as the public rootLayout field, both the same FrameLayout instance.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfCareSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; exposed publicly since rootView is private and getRoot is the only
   * other way to reach it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView description;

  /**
   * Bound to the view whose id is errorTV, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final RecyclerView selfCareSubscriptionsRecyclerView;

  @NonNull
  public final TextView title;

  private FragmentSelfCareSubscriptionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull TextView description, @NonNull TextView errorText,
      @NonNull LinearLayout headerLayout, @NonNull LoadingBar loadingBar,
      @NonNull TextView selectionText, @NonNull RecyclerView selfCareSubscriptionsRecyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.description = description;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.selectionText = selectionText;
    this.selfCareSubscriptionsRecyclerView = selfCareSubscriptionsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params in the root's XML that depend on a parent are not
    // applied until the view is added somewhere.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareSubscriptionsBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_care_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareSubscriptionsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any missing-id check.
    FrameLayout rootLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorTV;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.selectionText;
      TextView selectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = R.id.selfCareSubscriptionsRecyclerView;
      RecyclerView selfCareSubscriptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selfCareSubscriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSelfCareSubscriptionsBinding((FrameLayout) rootView, rootLayout, description,
          errorText, headerLayout, loadingBar, selectionText, selfCareSubscriptionsRecyclerView,
          title);
    }
    // Reached only through a break, so id is the first required id not found. For example, if
    // description exists but errorTV does not, the message names errorTV's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
