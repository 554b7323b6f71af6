/*
 * Holds typed references to the views of the fragment_self_care_amount_disagree_modify_fragment
 * layout. These are the arrival date, hour and station inputs with their TextInputLayouts, the
 * departure date, hour and station inputs, a description text, and cancel and validate buttons.
 * inflate builds the view tree and hands it to bind, and bind can also be called on a tree that
 * already exists. bind looks up every required id in a fixed order and throws on the first one not
 * found, so an instance never exists with a field unset. The root must be a FrameLayout, since
 * bind casts it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmerio.vls.luxembourg.R;

/**
 * Built only by bind through the private constructor, and every field is final, so readers can use
 * the views without null checks.
 */
public final class FragmentSelfCareAmountDisagreeModifyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextInputEditText arrivalDateEditText;

  @NonNull
  public final TextInputLayout arrivalDateEditTextLayout;

  @NonNull
  public final TextInputEditText arrivalHourEditText;

  @NonNull
  public final TextInputLayout arrivalHourEditTextLayout;

  /**
   * The arrival station is a MaterialAutoCompleteTextView while the departure station below is a
   * TextInputEditText, so code that handles both through one reference has to use their shared
   * EditText type.
   */
  @NonNull
  public final MaterialAutoCompleteTextView arrivalStationEditText;

  @NonNull
  public final TextInputLayout arrivalStationEditTextLayout;

  @NonNull
  public final Button cancelButton;

  /**
   * No TextInputLayout is bound for the departure date, hour or station, so unlike the arrival
   * inputs their surrounding layouts are not reachable from this binding.
   */
  @NonNull
  public final TextInputEditText departureDateEditText;

  @NonNull
  public final TextInputEditText departureHourEditText;

  @NonNull
  public final TextInputEditText departureStationEditText;

  @NonNull
  public final TextView selfCareAmountDisagreeDescription;

  @NonNull
  public final Button validateButton;

  /**
   * Only stores the arguments; bind has already checked each one for null before calling this.
   */
  private FragmentSelfCareAmountDisagreeModifyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText arrivalDateEditText,
      @NonNull TextInputLayout arrivalDateEditTextLayout,
      @NonNull TextInputEditText arrivalHourEditText,
      @NonNull TextInputLayout arrivalHourEditTextLayout,
      @NonNull MaterialAutoCompleteTextView arrivalStationEditText,
      @NonNull TextInputLayout arrivalStationEditTextLayout, @NonNull Button cancelButton,
      @NonNull TextInputEditText departureDateEditText,
      @NonNull TextInputEditText departureHourEditText,
      @NonNull TextInputEditText departureStationEditText,
      @NonNull TextView selfCareAmountDisagreeDescription, @NonNull Button validateButton) {
    this.root = rootView;
    this.arrivalDateEditText = arrivalDateEditText;
    this.arrivalDateEditTextLayout = arrivalDateEditTextLayout;
    this.arrivalHourEditText = arrivalHourEditText;
    this.arrivalHourEditTextLayout = arrivalHourEditTextLayout;
    this.arrivalStationEditText = arrivalStationEditText;
    this.arrivalStationEditTextLayout = arrivalStationEditTextLayout;
    this.cancelButton = cancelButton;
    this.departureDateEditText = departureDateEditText;
    this.departureHourEditText = departureHourEditText;
    this.departureStationEditText = departureStationEditText;
    this.selfCareAmountDisagreeDescription = selfCareAmountDisagreeDescription;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelfCareAmountDisagreeModifyFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent afterwards, so the inflater
   * returns the layout's own root rather than parent and bind receives the right view. Passing a
   * parent still lets the inflater build layout params for the root. With attachToParent true,
   * parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSelfCareAmountDisagreeModifyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_care_amount_disagree_modify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView, not rootView itself, in field order, so when
   * several views are missing only the first in that order is named in the error. If rootView is
   * not a ViewGroup every lookup returns null and the first id, arrivalDateEditText, is reported.
   */
  @NonNull
  public static FragmentSelfCareAmountDisagreeModifyFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrivalDateEditText;
      TextInputEditText arrivalDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateEditText == null) {
        break missingId;
      }

      id = R.id.arrivalDateEditTextLayout;
      TextInputLayout arrivalDateEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateEditTextLayout == null) {
        break missingId;
      }

      id = R.id.arrivalHourEditText;
      TextInputEditText arrivalHourEditText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalHourEditText == null) {
        break missingId;
      }

      id = R.id.arrivalHourEditTextLayout;
      TextInputLayout arrivalHourEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalHourEditTextLayout == null) {
        break missingId;
      }

      id = R.id.arrivalStationEditText;
      MaterialAutoCompleteTextView arrivalStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationEditText == null) {
        break missingId;
      }

      id = R.id.arrivalStationEditTextLayout;
      TextInputLayout arrivalStationEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationEditTextLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.departureDateEditText;
      TextInputEditText departureDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (departureDateEditText == null) {
        break missingId;
      }

      id = R.id.departureHourEditText;
      TextInputEditText departureHourEditText = ViewBindings.findChildViewById(rootView, id);
      if (departureHourEditText == null) {
        break missingId;
      }

      id = R.id.departureStationEditText;
      TextInputEditText departureStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (departureStationEditText == null) {
        break missingId;
      }

      id = R.id.selfCareAmountDisagreeDescription;
      TextView selfCareAmountDisagreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (selfCareAmountDisagreeDescription == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException when
      // rootView is not a FrameLayout.
      return new FragmentSelfCareAmountDisagreeModifyFragmentBinding((FrameLayout) rootView,
          arrivalDateEditText, arrivalDateEditTextLayout, arrivalHourEditText,
          arrivalHourEditTextLayout, arrivalStationEditText, arrivalStationEditTextLayout,
          cancelButton, departureDateEditText, departureHourEditText, departureStationEditText,
          selfCareAmountDisagreeDescription, validateButton);
    }
    // getResourceName turns the numeric id back into its qualified name, ending in id/ and the
    // view's name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
