/*
 * Connects the park detail layout to typed view references so callers can read and fill each
 * widget without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an existing view tree straight to bind. bind
 * looks up every required child by its resource id in a fixed order. It builds an instance only
 * when all thirty are present; otherwise it throws an exception naming the first id it could not
 * find. The resulting object holds final references and exposes the top LinearLayout through
 * getRoot.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every field is known to be
 * non-null once an object exists.
 */
public final class FragmentParkBinding implements ViewBinding {
  /**
   * The view tree's top element; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView capacityTextView;

  @NonNull
  public final Button complaintParkButton;

  @NonNull
  public final ScrollView detailParkContainer;

  @NonNull
  public final LinearLayout detailParkInfos;

  @NonNull
  public final Button openParkButton;

  @NonNull
  public final TextView parkAddressText;

  @NonNull
  public final LinearLayout parkClosedLayout;

  @NonNull
  public final LinearLayout parkCommentLayout;

  @NonNull
  public final TextView parkCommentText;

  @NonNull
  public final LinearLayout parkElectricLayout;

  @NonNull
  public final TextView parkElectricText;

  @NonNull
  public final RelativeLayout parkListInfoHeader;

  @NonNull
  public final LoadingBar parkLoadingBar;

  @NonNull
  public final TextView parkNameText;

  @NonNull
  public final TextView parkNumberText;

  @NonNull
  public final LinearLayout parkOpeningTimeLayout;

  @NonNull
  public final TextView parkOpeningTimeText;

  @NonNull
  public final LinearLayout parkPaymentTypeLayout;

  @NonNull
  public final TextView parkPaymentTypeText;

  @NonNull
  public final AppCompatImageView parkSecureImage;

  @NonNull
  public final LinearLayout parkSecureLayout;

  @NonNull
  public final TextView parkSecureText;

  @NonNull
  public final LinearLayout parkTitleLayout;

  @NonNull
  public final LinearLayout parkTypeLayout;

  @NonNull
  public final TextView parkTypeText;

  @NonNull
  public final LinearLayout parkVideoSurveillanceLayout;

  @NonNull
  public final TextView parkVideoSurveillanceText;

  @NonNull
  public final LinearLayout placesLayout;

  @NonNull
  public final TextView placesText;

  @NonNull
  public final ImageView separatorImage;

  /**
   * Stores each reference as given without checks. bind is the only caller and has already
   * rejected any null lookup, so the parameter order here must match the argument order in bind
   * exactly.
   */
  private FragmentParkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView capacityTextView, @NonNull Button complaintParkButton,
      @NonNull ScrollView detailParkContainer, @NonNull LinearLayout detailParkInfos,
      @NonNull Button openParkButton, @NonNull TextView parkAddressText,
      @NonNull LinearLayout parkClosedLayout, @NonNull LinearLayout parkCommentLayout,
      @NonNull TextView parkCommentText, @NonNull LinearLayout parkElectricLayout,
      @NonNull TextView parkElectricText, @NonNull RelativeLayout parkListInfoHeader,
      @NonNull LoadingBar parkLoadingBar, @NonNull TextView parkNameText,
      @NonNull TextView parkNumberText, @NonNull LinearLayout parkOpeningTimeLayout,
      @NonNull TextView parkOpeningTimeText, @NonNull LinearLayout parkPaymentTypeLayout,
      @NonNull TextView parkPaymentTypeText, @NonNull AppCompatImageView parkSecureImage,
      @NonNull LinearLayout parkSecureLayout, @NonNull TextView parkSecureText,
      @NonNull LinearLayout parkTitleLayout, @NonNull LinearLayout parkTypeLayout,
      @NonNull TextView parkTypeText, @NonNull LinearLayout parkVideoSurveillanceLayout,
      @NonNull TextView parkVideoSurveillanceText, @NonNull LinearLayout placesLayout,
      @NonNull TextView placesText, @NonNull ImageView separatorImage) {
    this.rootView = rootView;
    this.capacityTextView = capacityTextView;
    this.complaintParkButton = complaintParkButton;
    this.detailParkContainer = detailParkContainer;
    this.detailParkInfos = detailParkInfos;
    this.openParkButton = openParkButton;
    this.parkAddressText = parkAddressText;
    this.parkClosedLayout = parkClosedLayout;
    this.parkCommentLayout = parkCommentLayout;
    this.parkCommentText = parkCommentText;
    this.parkElectricLayout = parkElectricLayout;
    this.parkElectricText = parkElectricText;
    this.parkListInfoHeader = parkListInfoHeader;
    this.parkLoadingBar = parkLoadingBar;
    this.parkNameText = parkNameText;
    this.parkNumberText = parkNumberText;
    this.parkOpeningTimeLayout = parkOpeningTimeLayout;
    this.parkOpeningTimeText = parkOpeningTimeText;
    this.parkPaymentTypeLayout = parkPaymentTypeLayout;
    this.parkPaymentTypeText = parkPaymentTypeText;
    this.parkSecureImage = parkSecureImage;
    this.parkSecureLayout = parkSecureLayout;
    this.parkSecureText = parkSecureText;
    this.parkTitleLayout = parkTitleLayout;
    this.parkTypeLayout = parkTypeLayout;
    this.parkTypeText = parkTypeText;
    this.parkVideoSurveillanceLayout = parkVideoSurveillanceLayout;
    this.parkVideoSurveillanceText = parkVideoSurveillanceText;
    this.placesLayout = placesLayout;
    this.placesText = placesText;
    this.separatorImage = separatorImage;
  }

  /**
   * Returns the root held since construction, which is the view passed to bind; repeated calls
   * return the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so layout params declared on the
   * root in XML are not applied and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is then
   * added through parent.addView.
   */
  @NonNull
  public static FragmentParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the view detached, so the attach below happens at most once.
    View root = inflater.inflate(R.layout.fragment_park, parent, false);
    // Attaching here rather than in the inflater keeps the returned root equal to the inflated
    // view. With attachToRoot true the inflater would return the parent instead, and bind would
    // search and cast the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, as long as it contains every required id and its
   * top element is a LinearLayout.
   */
  @NonNull
  public static FragmentParkBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; reaching the
    // return statement means all lookups succeeded. Lookups run in field order, so with two ids
    // absent, for example parkNameTextView and separator, only parkNameTextView is reported.
    missingId: {
      id = R.id.capacityTextView;
      // The generic lookup returns whatever view carries this id, and the assignment casts it to
      // the declared type. A different widget type under an id therefore fails with
      // ClassCastException rather than the missing-view error.
      TextView capacityTextView = ViewBindings.findChildViewById(rootView, id);
      if (capacityTextView == null) {
        break missingId;
      }

      id = R.id.complaintParkButton;
      Button complaintParkButton = ViewBindings.findChildViewById(rootView, id);
      if (complaintParkButton == null) {
        break missingId;
      }

      id = R.id.detailParkContainer;
      ScrollView detailParkContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailParkContainer == null) {
        break missingId;
      }

      // Field names and resource ids do not always match: this id uses underscores, and several
      // others drop or add a suffix, so renaming a field does not change the id that is searched.
      id = R.id.detail_park_infos;
      LinearLayout detailParkInfos = ViewBindings.findChildViewById(rootView, id);
      if (detailParkInfos == null) {
        break missingId;
      }

      id = R.id.openParkButton;
      Button openParkButton = ViewBindings.findChildViewById(rootView, id);
      if (openParkButton == null) {
        break missingId;
      }

      // The field parkAddressText is filled from the id parkAddress, not parkAddressText.
      id = R.id.parkAddress;
      TextView parkAddressText = ViewBindings.findChildViewById(rootView, id);
      if (parkAddressText == null) {
        break missingId;
      }

      id = R.id.parkClosedLayout;
      LinearLayout parkClosedLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkClosedLayout == null) {
        break missingId;
      }

      id = R.id.parkCommentLayout;
      LinearLayout parkCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkCommentLayout == null) {
        break missingId;
      }

      id = R.id.parkCommentTextView;
      TextView parkCommentText = ViewBindings.findChildViewById(rootView, id);
      if (parkCommentText == null) {
        break missingId;
      }

      id = R.id.parkElectricLayout;
      LinearLayout parkElectricLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkElectricLayout == null) {
        break missingId;
      }

      id = R.id.parkElectricTextView;
      TextView parkElectricText = ViewBindings.findChildViewById(rootView, id);
      if (parkElectricText == null) {
        break missingId;
      }

      id = R.id.parkListInfoHeader;
      RelativeLayout parkListInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (parkListInfoHeader == null) {
        break missingId;
      }

      id = R.id.parkLoadingBar;
      LoadingBar parkLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (parkLoadingBar == null) {
        break missingId;
      }

      id = R.id.parkNameTextView;
      TextView parkNameText = ViewBindings.findChildViewById(rootView, id);
      if (parkNameText == null) {
        break missingId;
      }

      id = R.id.parkNumberTextView;
      TextView parkNumberText = ViewBindings.findChildViewById(rootView, id);
      if (parkNumberText == null) {
        break missingId;
      }

      id = R.id.parkOpeningTimeLayout;
      LinearLayout parkOpeningTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkOpeningTimeLayout == null) {
        break missingId;
      }

      id = R.id.parkOpeningTimeTextView;
      TextView parkOpeningTimeText = ViewBindings.findChildViewById(rootView, id);
      if (parkOpeningTimeText == null) {
        break missingId;
      }

      id = R.id.parkPaymentTypeLayout;
      LinearLayout parkPaymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkPaymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.parkPaymentTypeTextView;
      TextView parkPaymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (parkPaymentTypeText == null) {
        break missingId;
      }

      id = R.id.parkSecureImage;
      // Declared as AppCompatImageView rather than ImageView, so the view under this id must be
      // that class or a subclass of it.
      AppCompatImageView parkSecureImage = ViewBindings.findChildViewById(rootView, id);
      if (parkSecureImage == null) {
        break missingId;
      }

      id = R.id.parkSecureLayout;
      LinearLayout parkSecureLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkSecureLayout == null) {
        break missingId;
      }

      id = R.id.parkSecureTextView;
      TextView parkSecureText = ViewBindings.findChildViewById(rootView, id);
      if (parkSecureText == null) {
        break missingId;
      }

      id = R.id.parkTitleLayout;
      LinearLayout parkTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkTitleLayout == null) {
        break missingId;
      }

      id = R.id.parkTypeLayout;
      LinearLayout parkTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkTypeLayout == null) {
        break missingId;
      }

      id = R.id.parkTypeTextView;
      TextView parkTypeText = ViewBindings.findChildViewById(rootView, id);
      if (parkTypeText == null) {
        break missingId;
      }

      id = R.id.parkVideoSurveillanceLayout;
      LinearLayout parkVideoSurveillanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkVideoSurveillanceLayout == null) {
        break missingId;
      }

      id = R.id.parkVideoSurveillanceTextView;
      TextView parkVideoSurveillanceText = ViewBindings.findChildViewById(rootView, id);
      if (parkVideoSurveillanceText == null) {
        break missingId;
      }

      id = R.id.placesLayout;
      LinearLayout placesLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesLayout == null) {
        break missingId;
      }

      id = R.id.placesTextView;
      TextView placesText = ViewBindings.findChildViewById(rootView, id);
      if (placesText == null) {
        break missingId;
      }

      // Last required lookup; the field is named separatorImage while the id is separator.
      id = R.id.separator;
      ImageView separatorImage = ViewBindings.findChildViewById(rootView, id);
      if (separatorImage == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException and not with the missing-view message.
      return new FragmentParkBinding((LinearLayout) rootView, capacityTextView, complaintParkButton,
          detailParkContainer, detailParkInfos, openParkButton, parkAddressText, parkClosedLayout,
          parkCommentLayout, parkCommentText, parkElectricLayout, parkElectricText,
          parkListInfoHeader, parkLoadingBar, parkNameText, parkNumberText, parkOpeningTimeLayout,
          parkOpeningTimeText, parkPaymentTypeLayout, parkPaymentTypeText, parkSecureImage,
          parkSecureLayout, parkSecureText, parkTitleLayout, parkTypeLayout, parkTypeText,
          parkVideoSurveillanceLayout, parkVideoSurveillanceText, placesLayout, placesText,
          separatorImage);
    }
    // Reached only through a break; converts the recorded numeric id to its full resource name so
    // the message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the name appended, so a layout missing any of these ids
    // fails at binding time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
