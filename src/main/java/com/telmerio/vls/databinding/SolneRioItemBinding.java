/*
 * Binds a row layout of three text views, for the day of the week, the morning and the afternoon,
 * under a LinearLayout root. The layout it inflates is R.layout.shop_hours_item. inflate passes
 * the new root to bind, which checks the three IDs in order and throws with the name of the first
 * one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolneRioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView afternoonTextView;

  @NonNull
  public final TextView dayOfWeekTextView;

  @NonNull
  public final TextView morningTextView;

  private SolneRioItemBinding(@NonNull LinearLayout root, @NonNull TextView afternoonTextView,
      @NonNull TextView dayOfWeekTextView, @NonNull TextView morningTextView) {
    this.root = root;
    this.afternoonTextView = afternoonTextView;
    this.dayOfWeekTextView = dayOfWeekTextView;
    this.morningTextView = morningTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolneRioItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Inflated detached; with attachToParent true, the container, which must then be non-null,
    // receives the root through addView.
    View root = layoutInflater.inflate(R.layout.shop_hours_item, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolneRioItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // No container is given, so the row root is returned without parent layout parameters.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static SolneRioItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The IDs mix naming styles, afternoon_text_view and morning_text_view beside
    // dayOfWeekTextView, and each lookup must use the ID exactly as the layout declares it.
    missingId: {
      id = R.id.afternoon_text_view;
      TextView afternoonTextView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTextView == null) {
        break missingId;
      }

      id = R.id.dayOfWeekTextView;
      TextView dayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.morning_text_view;
      TextView morningTextView = ViewBindings.findChildViewById(rootView, id);
      if (morningTextView == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout.
      return new SolneRioItemBinding((LinearLayout) rootView, afternoonTextView, dayOfWeekTextView, morningTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
