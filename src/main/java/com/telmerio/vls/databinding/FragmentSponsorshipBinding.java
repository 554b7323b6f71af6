/*
 * Holds the views of the fragment_sponsorship layout: title, subtitle and description texts, an
 * email InputText and a validate button, under a LinearLayout root. Callers either inflate, which
 * builds the tree and then binds it, or bind an existing tree directly. bind casts the root first,
 * then checks five child ids in turn and throws with the name of the first missing id.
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

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSponsorshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout instance as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * bind requires a view with id emailInput that can be cast to InputText. If the view is absent,
   * bind throws; if it has another type, the cast fails.
   */
  @NonNull
  public final InputText emailInput;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button validateButton;

  private FragmentSponsorshipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull InputText emailInput,
      @NonNull TextView descriptionText, @NonNull TextView subTitleText,
      @NonNull TextView titleText, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.descriptionText = descriptionText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsorshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the root parent-aware layout
    // params while leaving the choice to attach to the caller. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sponsorship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorshipBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup when the root is not a LinearLayout.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.emailInput;
      InputText emailInput = (InputText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.sponsorshipDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.sponsorshipSubTitle;
      TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.sponsorshipTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every public field is non-null as
      // annotated.
      return new FragmentSponsorshipBinding((LinearLayout) rootView, rootLayout, emailInput,
          descriptionText, subTitleText, titleText, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
