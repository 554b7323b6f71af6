/*
 * Holds typed references to three child views of the subscribe_proofs_step layout, a RecyclerView,
 * a TextView and a Button, together with its LinearLayout root. Callers either inflate the layout
 * through inflate or inflateAndAttach, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves the children in a fixed order and calls the private constructor
 * only after all three are found, so each instance holds non-null views. If a child is absent,
 * construction stops with a NullPointerException that names the id of the first missing view.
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

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so the only way to get an instance is through bind, directly or
 * through an inflate call.
 */
public final class SubscribeDraraVexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView proofsListView;

  @NonNull
  public final TextView subscribeStep2Message;

  @NonNull
  public final Button validateStep2Button;

  private SubscribeDraraVexBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView proofsListView, @NonNull TextView subscribeStep2Message,
      @NonNull Button validateStep2Button) {
    this.root = root;
    this.proofsListView = proofsListView;
    this.subscribeStep2Message = subscribeStep2Message;
    this.validateStep2Button = validateStep2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeDraraVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SubscribeDraraVexBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so a non-null parent only supplies layout
    // parameters; the addView call below does the attaching. Passing true with a null parent makes
    // that addView call fail.
    View root = inflater.inflate(R.layout.subscribe_proofs_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeDraraVexBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return, so control reaches the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.proofsListView;
      RecyclerView proofsListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (proofsListView == null) {
        break missingId;
      }

      id = R.id.subscribeStep2Message;
      TextView subscribeStep2Message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeStep2Message == null) {
        break missingId;
      }

      id = R.id.validateStep2Button;
      Button validateStep2Button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateStep2Button == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SubscribeDraraVexBinding((LinearLayout) rootView, proofsListView,
          subscribeStep2Message, validateStep2Button);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, a
    // missing button gives a message ending in id/validateStep2Button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
