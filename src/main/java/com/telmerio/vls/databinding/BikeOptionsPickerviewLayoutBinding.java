/*
 * Binds a bike_options_pickerview_layout tree: a LinearLayout root with a RecyclerView, a
 * RelativeLayout, two ImageViews and a TextView inside. Both inflate methods inflate the resource
 * and end in bind, which looks up the five children by ID and throws on the first one absent. Only
 * after all five are found does the private constructor run, so every public field is non-null.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class BikeOptionsPickerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView nextOptions;

  @NonNull
  public final RelativeLayout optionChoiceLayout;

  @NonNull
  public final ImageView previousOptions;

  @NonNull
  public final TextView selectOptionMessage;

  private BikeOptionsPickerviewLayoutBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView listView, @NonNull ImageView nextOptions,
      @NonNull RelativeLayout optionChoiceLayout, @NonNull ImageView previousOptions,
      @NonNull TextView selectOptionMessage) {
    this.root = root;
    this.listView = listView;
    this.nextOptions = nextOptions;
    this.optionChoiceLayout = optionChoiceLayout;
    this.previousOptions = previousOptions;
    this.selectOptionMessage = selectOptionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BikeOptionsPickerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent by forwarding null and false.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static BikeOptionsPickerviewLayoutBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind must cast; parent, if given, only supplies layout params here.
    final View view = inflater.inflate(R.layout.bike_options_pickerview_layout, parent, false);

    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static BikeOptionsPickerviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order starting with listView; when listView itself is missing, the
    // break leaves id at R.id.listView and no later view is searched.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nextOptions;
      ImageView nextOptions = ViewBindings.findChildViewById(rootView, id);
      if (nextOptions == null) {
        break missingId;
      }

      id = R.id.optionChoiceLayout;
      RelativeLayout optionChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionChoiceLayout == null) {
        break missingId;
      }

      id = R.id.previousOptions;
      ImageView previousOptions = ViewBindings.findChildViewById(rootView, id);
      if (previousOptions == null) {
        break missingId;
      }

      id = R.id.selectOptionMessage;
      TextView selectOptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionMessage == null) {
        break missingId;
      }

      // Casting the root last means a non-LinearLayout root passes every lookup and then fails
      // here with ClassCastException.
      return new BikeOptionsPickerviewLayoutBinding((LinearLayout) rootView, listView, nextOptions,
          optionChoiceLayout, previousOptions, selectOptionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
