/*
 * Holds typed references to the views of the fragment_self_care_defect_bike layout: an evmeLia
 * text input with its TextInputLayout, an error text, a title and a validate button. inflate
 * builds the tree and passes it to bind, which resolves the five ids in order and throws on the
 * first missing one; the root is cast to CoordinatorLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareEvmeLiaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextInputEditText evmeLiaEditText;

  @NonNull
  public final TextInputLayout evmeLiaEditTextLayout;

  @NonNull
  public final TextView evmeLiaErrorText;

  /**
   * This field uses the selfCareNoStandAvailableFragmentTitle id, the same id
   * FragmentSelfCareEvmeLiaReportBinding looks up in its own layout.
   */
  @NonNull
  public final TextView selfCareNoStandAvailableFragmentTitle;

  @NonNull
  public final Button validateButton;

  private FragmentSelfCareEvmeLiaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText evmeLiaEditText,
      @NonNull TextInputLayout evmeLiaEditTextLayout, @NonNull TextView evmeLiaErrorText,
      @NonNull TextView selfCareNoStandAvailableFragmentTitle, @NonNull Button validateButton) {
    this.root = rootView;
    this.evmeLiaEditText = evmeLiaEditText;
    this.evmeLiaEditTextLayout = evmeLiaEditTextLayout;
    this.evmeLiaErrorText = evmeLiaErrorText;
    this.selfCareNoStandAvailableFragmentTitle = selfCareNoStandAvailableFragmentTitle;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelfCareEvmeLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout root, not parent, reaches bind; parent must be
   * non-null when attachToParent is true or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSelfCareEvmeLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_care_defect_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search under rootView in field order, and only the first missing id is reported; a
   * rootView that is not a ViewGroup fails on evmeLiaEditText.
   */
  @NonNull
  public static FragmentSelfCareEvmeLiaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.evmeLiaEditText;
      TextInputEditText evmeLiaEditText = ViewBindings.findChildViewById(rootView, id);
      if (evmeLiaEditText == null) {
        break missingId;
      }

      id = R.id.evmeLiaEditTextLayout;
      TextInputLayout evmeLiaEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (evmeLiaEditTextLayout == null) {
        break missingId;
      }

      id = R.id.evmeLiaErrorText;
      TextView evmeLiaErrorText = ViewBindings.findChildViewById(rootView, id);
      if (evmeLiaErrorText == null) {
        break missingId;
      }

      id = R.id.selfCareNoStandAvailableFragmentTitle;
      TextView selfCareNoStandAvailableFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareNoStandAvailableFragmentTitle == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Reached only after all five views were found; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentSelfCareEvmeLiaBinding((CoordinatorLayout) rootView, evmeLiaEditText,
          evmeLiaEditTextLayout, evmeLiaErrorText, selfCareNoStandAvailableFragmentTitle,
          validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the id's resource name so that a layout mismatch points at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
