/*
 * Binds the dialog_battery_information layout, whose root is a ScrollView containing a title and a
 * description TextView. The static factories inflate the layout and pass its root to bind. bind
 * finds both text views, description first, and either wraps them with the root or throws naming
 * the absent id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBatteryInformationBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView batteryDescriptionTextView;

  public final TextView batteryTitleTextView;

  private DialogBatteryInformationBinding(ScrollView rootView, TextView batteryDescriptionTextView,
      TextView batteryTitleTextView) {
    this.rootView = rootView;
    this.batteryDescriptionTextView = batteryDescriptionTextView;
    this.batteryTitleTextView = batteryTitleTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static DialogBatteryInformationBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    int layoutResId = R.layout.dialog_battery_information;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogBatteryInformationBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.batteryDescriptionTextView;
      TextView batteryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.batteryTitleTextView;
      TextView batteryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTitleTextView == null) {
        break missingId;
      }

      // The cast needs a ScrollView root. A view of any other type makes it throw
      // ClassCastException, even when both children were found.
      return new DialogBatteryInformationBinding((ScrollView) rootView, batteryDescriptionTextView,
          batteryTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Works the same as inflateAndAttach with no parent and no attach. The returned root is detached
   * and has no layout params from a container.
   */
  public static DialogBatteryInformationBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
