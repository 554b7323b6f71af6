/*
 * Binds the fragment_selfcare_unsubscribe layout, exposing a delete-account title and cancel and
 * validate buttons under a CoordinatorLayout root. The inflate overloads create the view tree and
 * call bind. bind resolves the three required children by id in order and throws, naming the first
 * absent id, if any is missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfcareUnsubscribeBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; no public field duplicates it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView deleteAccountTitle;

  @NonNull
  public final Button validateButton;

  private FragmentSelfcareUnsubscribeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView deleteAccountTitle,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteAccountTitle = deleteAccountTitle;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfcareUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfcareUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selfcare_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfcareUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here mix snake_case and camelCase names. Each must match the layout exactly, or
      // the lookup returns null and bind throws.
      id = R.id.cancel_self_care_unsubscribe_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.selfCareDeleteAccountTitle;
      TextView deleteAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.validate_self_care_unsubscribe_button;
      Button validateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Casting last means a root that is not a CoordinatorLayout is detected only after all three
      // children were found.
      return new FragmentSelfcareUnsubscribeBinding((CoordinatorLayout) rootView, cancelButton,
          deleteAccountTitle, validateButton);
    }
    // id is the id of whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
