/*
 * Holds typed references to the views of the trip defect layout, so callers do not have to look up
 * ids again. Both inflate overloads build the view tree and pass its root to bind. bind finds six
 * child views in a fixed order: a switch, a text input, a list, a loading bar, a container and a
 * button. It stops with an error that names the first view it cannot find. The finished object
 * never changes, and its fields and getRoot all point into the single tree it was bound to.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTripDefectBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. It is kept private and returned by getRoot with its
   * concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SwitchCompat blockingDefectSwitch;

  @NonNull
  public final TextInputEditText defectCommentInput;

  @NonNull
  public final RecyclerView defectListView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final LinearLayout tripEndDialogContainer;

  @NonNull
  public final Button validateButton;

  private FragmentTripDefectBinding(@NonNull FrameLayout root,
      @NonNull SwitchCompat blockingDefectSwitch, @NonNull TextInputEditText defectCommentInput,
      @NonNull RecyclerView defectListView, @NonNull LoadingBar loadingBar,
      @NonNull LinearLayout tripEndDialogContainer, @NonNull Button validateButton) {
    this.root = root;
    this.blockingDefectSwitch = blockingDefectSwitch;
    this.defectCommentInput = defectCommentInput;
    this.defectListView = defectListView;
    this.loadingBar = loadingBar;
    this.tripEndDialogContainer = tripEndDialogContainer;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTripDefectBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's layout_ attributes have nothing to build layout
    // params from, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params here; attaching happens through addView
    // below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trip_defect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDefectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the view being
    // searched for, so the two lines after the block run only on failure.
    missingId: {
      id = R.id.blockingDefectSwitch;
      SwitchCompat blockingDefectSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.blockingDefectSwitch);
      if (blockingDefectSwitch == null) {
        break missingId;
      }

      id = R.id.defectCommentInput;
      TextInputEditText defectCommentInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.defectCommentInput);
      if (defectCommentInput == null) {
        break missingId;
      }

      id = R.id.defectListView;
      RecyclerView defectListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.defectListView);
      if (defectListView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, R.id.loadingBar);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tripEndDialogContainer;
      LinearLayout tripEndDialogContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tripEndDialogContainer);
      if (tripEndDialogContainer == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = (Button) ViewBindings.findChildViewById(rootView, R.id.validateButton);
      if (validateButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout. The casts
      // above throw the same way when a view with the right id has a different type.
      return new FragmentTripDefectBinding((FrameLayout) rootView, blockingDefectSwitch,
          defectCommentInput, defectListView, loadingBar, tripEndDialogContainer, validateButton);
    }
    // getResourceName returns the full resource name; for example, a missing defect list gives a
    // message ending in id/defectListView. When several views are absent, the lookup order decides
    // which one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
