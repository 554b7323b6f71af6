/*
 * Binds the single required view, a title TextView, of the fragment_self_care_defect_bike_report
 * layout under a CoordinatorLayout root; inflate builds the tree and bind checks the one id or
 * throws.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareEvmeLiaReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextView selfCareNoStandAvailableFragmentTitle;

  private FragmentSelfCareEvmeLiaReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView selfCareNoStandAvailableFragmentTitle) {
    this.root = rootView;
    this.selfCareNoStandAvailableFragmentTitle = selfCareNoStandAvailableFragmentTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelfCareEvmeLiaReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareEvmeLiaReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root goes to bind; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_self_care_defect_bike_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup runs, so any failure names selfCareNoStandAvailableFragmentTitle, including
   * when rootView is not a ViewGroup and nothing under it can be searched.
   */
  @NonNull
  public static FragmentSelfCareEvmeLiaReportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.selfCareNoStandAvailableFragmentTitle;
      TextView selfCareNoStandAvailableFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareNoStandAvailableFragmentTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CoordinatorLayout.
      return new FragmentSelfCareEvmeLiaReportBinding((CoordinatorLayout) rootView,
          selfCareNoStandAvailableFragmentTitle);
    }
    // Resolves the id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
