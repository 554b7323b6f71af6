/*
 * Gives typed access to the five children of the subscribe_step_supplement layout under a
 * LinearLayout root, including a LoadingBar widget from the core widget package. inflate creates
 * the tree and bind looks up every child. bind calls the private constructor only when all five
 * exist, and getRoot then returns the same root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeStepSupplementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView supplementStepDescription;

  @NonNull
  public final TextView supplementStepTitle;

  @NonNull
  public final Button validateSupplementStepButton;

  /**
   * Each argument is stored unchanged in a final field, so the binding keeps the same view objects
   * for its whole life.
   */
  private SubscribeStepSupplementBinding(@NonNull final LinearLayout root,
      @NonNull final RecyclerView itemsRecyclerView, @NonNull final LoadingBar loadingBar,
      @NonNull final TextView supplementStepDescription,
      @NonNull final TextView supplementStepTitle,
      @NonNull final Button validateSupplementStepButton) {
    this.root = root;
    this.itemsRecyclerView = itemsRecyclerView;
    this.loadingBar = loadingBar;
    this.supplementStepDescription = supplementStepDescription;
    this.supplementStepTitle = supplementStepTitle;
    this.validateSupplementStepButton = validateSupplementStepButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeStepSupplementBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeStepSupplementBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attachToParent then decides whether addView runs,
    // which requires parent to be non-null.
    final View root = inflater.inflate(R.layout.subscribe_step_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeStepSupplementBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks follow field order; for instance, a layout lacking both loadingBar and
      // supplementStepTitle is reported as missing loadingBar, since that lookup runs first.
      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment types the result as LoadingBar; a view
      // with this id of another type would fail with ClassCastException.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.supplementStepDescription;
      TextView supplementStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (supplementStepDescription == null) {
        break missingId;
      }

      id = R.id.supplementStepTitle;
      TextView supplementStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplementStepTitle == null) {
        break missingId;
      }

      id = R.id.validateSupplementStepButton;
      Button validateSupplementStepButton = ViewBindings.findChildViewById(rootView, id);
      if (validateSupplementStepButton == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new SubscribeStepSupplementBinding((LinearLayout) rootView, itemsRecyclerView,
          loadingBar, supplementStepDescription, supplementStepTitle, validateSupplementStepButton);
    }
    // Runs only when a break left the labeled block, with id holding the id of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
