/*
 * Binds the dialog_profile_preferences layout: a LinearLayout root, a title TextView, four
 * SwitchCompat toggles (notification, optInPartner, optInSystem, useBonus) and two plain View
 * dividers. inflate creates the view tree and calls bind, which resolves all seven children by ID
 * and builds the binding through the private constructor. Any child not found ends the lookup with
 * a NullPointerException naming its resource, so a binding instance always holds non-null views.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class DialogProfilePreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  /**
   * Typed as plain View because only its presence is required; any view class with this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View optInPartnerDivider;

  @NonNull
  public final SwitchCompat optInPartnerSwitch;

  @NonNull
  public final SwitchCompat optInSystemSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final View useBonusDivider;

  @NonNull
  public final SwitchCompat useBonusSwitch;

  private DialogProfilePreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat notificationSwitch, @NonNull View optInPartnerDivider,
      @NonNull SwitchCompat optInPartnerSwitch, @NonNull SwitchCompat optInSystemSwitch,
      @NonNull TextView title, @NonNull View useBonusDivider,
      @NonNull SwitchCompat useBonusSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
    this.optInPartnerDivider = optInPartnerDivider;
    this.optInPartnerSwitch = optInPartnerSwitch;
    this.optInSystemSwitch = optInSystemSwitch;
    this.title = title;
    this.useBonusDivider = useBonusDivider;
    this.useBonusSwitch = useBonusSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes parent only for layout params; attachToRoot false keeps the return value as
    // the layout root handed to bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_profile_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfilePreferencesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      // Children are resolved in this order: notificationSwitch, optInPartnerDivider,
      // optInPartnerSwitch, optInSystemSwitch, titleTextView, useBonusDivider, useBonusSwitch; the
      // first null stops the search.
      id = R.id.notificationSwitch;
      // findChildViewById returns its result as the requested type, so a view with this ID that is
      // not a SwitchCompat fails with ClassCastException here rather than with a missing-view
      // error.
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.optInPartnerDivider;
      View optInPartnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (optInPartnerDivider == null) {
        break missingId;
      }

      id = R.id.optInPartnerSwitch;
      SwitchCompat optInPartnerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optInPartnerSwitch == null) {
        break missingId;
      }

      id = R.id.optInSystemSwitch;
      SwitchCompat optInSystemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optInSystemSwitch == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.useBonusDivider;
      View useBonusDivider = ViewBindings.findChildViewById(rootView, id);
      if (useBonusDivider == null) {
        break missingId;
      }

      id = R.id.useBonusSwitch;
      SwitchCompat useBonusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useBonusSwitch == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new DialogProfilePreferencesBinding((LinearLayout) rootView, notificationSwitch,
          optInPartnerDivider, optInPartnerSwitch, optInSystemSwitch, title, useBonusDivider,
          useBonusSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
