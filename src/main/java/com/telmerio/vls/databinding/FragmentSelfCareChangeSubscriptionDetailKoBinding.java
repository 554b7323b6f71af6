/*
 * Binds the two views of the layout for a failed subscription change: a cancel button and a title.
 * The inflate methods create the layout and pass its root to bind, which finds cancel and then
 * title, and stops with an exception naming the first id it cannot find. The layout root must be a
 * LinearLayout, because bind casts to it.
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
 * A view binding utility class for 'fragment_self_care_change_subscription_detail_ko.xml' layout file.
 */
public final class FragmentSelfCareChangeSubscriptionDetailKoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once both children have been found.
   */
  private FragmentSelfCareChangeSubscriptionDetailKoBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull TextView title) {
    this.root = rootView;
    this.cancel = cancel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelfCareChangeSubscriptionDetailKoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout parameters from
    // the XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareChangeSubscriptionDetailKoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root. Attaching to parent is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_self_care_change_subscription_detail_ko, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareChangeSubscriptionDetailKoBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      // cancel is checked before title, so when both are missing the error names cancel.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only if the root of this layout is a LinearLayout.
      return new FragmentSelfCareChangeSubscriptionDetailKoBinding((LinearLayout) rootView, cancel,
          title);
    }
    // The message carries the resource name in package:id/entry form, for example ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
