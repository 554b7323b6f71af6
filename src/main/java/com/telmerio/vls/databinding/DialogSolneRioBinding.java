/*
 * Binds a LinearLayout-rooted layout that holds an extraInfo TextView and a RecyclerView. inflate
 * creates the tree from R.layout.dialog_shop_hours and passes it to bind, which resolves both
 * children by ID and throws if either is missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class DialogSolneRioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final RecyclerView recycler;

  private DialogSolneRioBinding(@NonNull LinearLayout rootView, @NonNull TextView extraInfo,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.extraInfo = extraInfo;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSolneRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolneRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is dialog_shop_hours; bind expects extraInfoTextView and
    // recyclerView inside it. attachToRoot false makes the call return that layout's root.
    View root = inflater.inflate(R.layout.dialog_shop_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSolneRioBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      // extraInfoTextView is checked before recyclerView, so if both are absent the message names
      // extraInfoTextView.
      id = R.id.extraInfoTextView;
      TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when both
      // children were found.
      return new DialogSolneRioBinding((LinearLayout) rootView, extraInfo, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
