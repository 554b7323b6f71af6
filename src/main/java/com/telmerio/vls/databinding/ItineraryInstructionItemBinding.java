/*
 * Binds an itinerary instruction row, a LinearLayout holding an instruction text, a
 * previous-distance text and two AppCompatImageViews for road type and type. inflate builds the
 * tree and bind finds the four children in order, failing with the resource name of the first one
 * it cannot find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItineraryInstructionItemBinding implements ViewBinding {
  /**
   * This is the outermost view, exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final TextView previousDistanceTextView;

  /**
   * The two image views share a type, so only their ids tell them apart. Swapping the constructor
   * arguments would bind them the wrong way round without any error.
   */
  @NonNull
  public final AppCompatImageView roadTypeImageView;

  @NonNull
  public final AppCompatImageView typeImageView;

  /**
   * The constructor is private; only bind builds instances, after all four lookups are non-null.
   */
  private ItineraryInstructionItemBinding(@NonNull LinearLayout root,
      @NonNull TextView instructionTextView, @NonNull TextView previousDistanceTextView,
      @NonNull AppCompatImageView roadTypeImageView, @NonNull AppCompatImageView typeImageView) {
    this.root = root;
    this.instructionTextView = instructionTextView;
    this.previousDistanceTextView = previousDistanceTextView;
    this.roadTypeImageView = roadTypeImageView;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItineraryInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the row's root gets no layout params from its layout_
    // attributes and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.itinerary_instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryInstructionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each null lookup breaks out with id naming the missing view, and the code after the block
    // throws for it.
    missingId: {
      id = R.id.instructionTextView;
      TextView instructionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.instructionTextView);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.previousDistanceTextView;
      TextView previousDistanceTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.previousDistanceTextView);
      if (previousDistanceTextView == null) {
        break missingId;
      }

      id = R.id.roadTypeImageView;
      // The AppCompatImageView casts throw ClassCastException if the view with this id is a plain
      // ImageView or another type.
      AppCompatImageView roadTypeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.roadTypeImageView);
      if (roadTypeImageView == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      AppCompatImageView typeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.typeImageView);
      if (typeImageView == null) {
        break missingId;
      }

      return new ItineraryInstructionItemBinding((LinearLayout) rootView, instructionTextView,
          previousDistanceTextView, roadTypeImageView, typeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if typeImageView is missing, three lookups succeed first and the message ends
    // in id/typeImageView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
