/*
 * Binds the three views of the layout for a successful subscription change: cancel and confirm
 * buttons and a title. Callers either inflate through one of the two inflate methods, which finish
 * in bind, or call bind on a root they already hold. bind finds the children in the order cancel,
 * confirm, title, and throws an exception naming the first id that is absent. Otherwise it returns
 * a binding whose fields all point at live views of that tree. The layout root must be a
 * LinearLayout for the final cast to hold.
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

/**
 * A view binding utility class for 'fragment_self_care_change_subscription_detail_ok.xml' layout file.
 */
public final class FragmentSelfCareChangeSubscriptionDetailOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private FragmentSelfCareChangeSubscriptionDetailOkBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull Button confirm, @NonNull TextView title) {
    this.root = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelfCareChangeSubscriptionDetailOkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are ignored. Prefer the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareChangeSubscriptionDetailOkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_self_care_change_subscription_detail_ok, parent, false);
    // A null parent with attachToParent set to true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareChangeSubscriptionDetailOkBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for reporting: with confirm and title both missing, the error names confirm.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentSelfCareChangeSubscriptionDetailOkBinding((LinearLayout) rootView, cancel,
          confirm, title);
    }
    // id holds the last id tried, which is the one that failed, and getResourceName renders it as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
