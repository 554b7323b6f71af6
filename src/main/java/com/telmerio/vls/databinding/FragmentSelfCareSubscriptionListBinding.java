/*
 * Binds the subscription list layout to typed fields: a FrameLayout with header texts, an error
 * text, a LoadingBar and a RecyclerView of subscriptions. The inflate overloads build the tree
 * from R.layout.fragment_self_care_subscription_list and pass its top view to bind. bind looks up
 * the seven children in a fixed order. The binding is built only when every one is present;
 * otherwise bind throws with the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareSubscriptionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the top view, not by a child lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView description;

  /**
   * Bound from the id errorTV, not from an id named after the field.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * findChildViewById is generic and is cast to LoadingBar by the assignment in bind, so a view
   * with this id of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final RecyclerView subscriptionsRecyclerView;

  @NonNull
  public final TextView title;

  private FragmentSelfCareSubscriptionListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull TextView description, @NonNull TextView errorText,
      @NonNull LinearLayout headerLayout, @NonNull LoadingBar loadingBar,
      @NonNull TextView selectionText, @NonNull RecyclerView subscriptionsRecyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.description = description;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.selectionText = selectionText;
    this.subscriptionsRecyclerView = subscriptionsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareSubscriptionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareSubscriptionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's top view that bind casts;
    // attaching follows as a separate step.
    final View root = inflater.inflate(R.layout.fragment_self_care_subscription_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareSubscriptionListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the top view is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorTV;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // If the three header views are found but the loading bar is not, id still holds
      // R.id.loadingBar when the block is left, and the later children are never looked up.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.selectionText;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // The id name differs from the field: selfCareSubscriptionsRecyclerView.
      id = R.id.selfCareSubscriptionsRecyclerView;
      RecyclerView subscriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSelfCareSubscriptionListBinding((FrameLayout) rootView, rootLayout,
          description, errorText, headerLayout, loadingBar, selectionText, subscriptionsRecyclerView,
          title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
