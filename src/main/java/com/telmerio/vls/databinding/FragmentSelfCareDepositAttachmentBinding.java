/*
 * Holds typed references to the views of the fragment_self_care_deposit_attachment layout: a
 * header, a recycler, a size text, and join, cancel and ok buttons, plus the
 * selfCareDepositJoinButtonLayout LinearLayout. inflate builds the tree and passes it to bind, or
 * bind can wrap a tree already built. bind resolves all seven ids in order and throws on the first
 * missing one, so each instance has every field set. The root is cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * Instances come only from bind via the private constructor, so the fields hold found views and
 * are never reassigned.
 */
public final class FragmentSelfCareDepositAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button selfCareDepositJoinButton;

  @NonNull
  public final LinearLayout selfCareDepositJoinButtonLayout;

  @NonNull
  public final Button selfCareDepositJoinCancel;

  @NonNull
  public final LinearLayout selfCareDepositJoinHeader;

  @NonNull
  public final Button selfCareDepositJoinOk;

  /**
   * Nothing here sets an adapter on the recycler; that is left to the code using the binding.
   */
  @NonNull
  public final RecyclerView selfCareDepositJoinRecycler;

  @NonNull
  public final TextView selfCareDepositJoinSizeMaxText;

  private FragmentSelfCareDepositAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button selfCareDepositJoinButton,
      @NonNull LinearLayout selfCareDepositJoinButtonLayout,
      @NonNull Button selfCareDepositJoinCancel, @NonNull LinearLayout selfCareDepositJoinHeader,
      @NonNull Button selfCareDepositJoinOk, @NonNull RecyclerView selfCareDepositJoinRecycler,
      @NonNull TextView selfCareDepositJoinSizeMaxText) {
    this.root = rootView;
    this.selfCareDepositJoinButton = selfCareDepositJoinButton;
    this.selfCareDepositJoinButtonLayout = selfCareDepositJoinButtonLayout;
    this.selfCareDepositJoinCancel = selfCareDepositJoinCancel;
    this.selfCareDepositJoinHeader = selfCareDepositJoinHeader;
    this.selfCareDepositJoinOk = selfCareDepositJoinOk;
    this.selfCareDepositJoinRecycler = selfCareDepositJoinRecycler;
    this.selfCareDepositJoinSizeMaxText = selfCareDepositJoinSizeMaxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelfCareDepositAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout root itself. The root is then
   * added by hand when attachToParent is true, which needs a non-null parent or addView throws
   * NullPointerException. A non-null parent also supplies layout params for the root.
   */
  @NonNull
  public static FragmentSelfCareDepositAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_care_deposit_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView and run in field order. A rootView that is not a ViewGroup
   * makes every lookup null, so the first id, selfCareDepositJoinButton, is the one reported.
   */
  @NonNull
  public static FragmentSelfCareDepositAttachmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.selfCareDepositJoinButton;
      Button selfCareDepositJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinButton == null) {
        break missingId;
      }

      id = R.id.selfCareDepositJoinButtonLayout;
      LinearLayout selfCareDepositJoinButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinButtonLayout == null) {
        break missingId;
      }

      id = R.id.selfCareDepositJoinCancel;
      Button selfCareDepositJoinCancel = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinCancel == null) {
        break missingId;
      }

      id = R.id.selfCareDepositJoinHeader;
      LinearLayout selfCareDepositJoinHeader = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinHeader == null) {
        break missingId;
      }

      id = R.id.selfCareDepositJoinOk;
      Button selfCareDepositJoinOk = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinOk == null) {
        break missingId;
      }

      id = R.id.selfCareDepositJoinRecycler;
      RecyclerView selfCareDepositJoinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinRecycler == null) {
        break missingId;
      }

      id = R.id.selfCareDepositJoinSizeMaxText;
      TextView selfCareDepositJoinSizeMaxText = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinSizeMaxText == null) {
        break missingId;
      }

      // Runs only when all seven views were found; a rootView that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentSelfCareDepositAttachmentBinding((ConstraintLayout) rootView,
          selfCareDepositJoinButton, selfCareDepositJoinButtonLayout, selfCareDepositJoinCancel,
          selfCareDepositJoinHeader, selfCareDepositJoinOk, selfCareDepositJoinRecycler,
          selfCareDepositJoinSizeMaxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
