/*
 * Binds the test screen's layout to typed fields for a CoordinatorLayout root with sixteen
 * required children: one text view for a build number and one for a version, thirteen buttons, and
 * the mockLayout, mockSwitch and mockUseCaseSpinner widgets. A caller either calls inflate, which
 * builds the view tree and hands it to bind, or calls bind directly on a tree that already exists.
 * bind looks up each child by id in a fixed order. It builds the object only when every lookup
 * succeeds; otherwise it throws an exception naming the first missing id. Instances hold no state
 * beyond the final view references.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance comes from bind, so every public field below is non-null for as long as the object
 * exists.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, typed as CoordinatorLayout because bind casts the root
   * view to that class.
   */
  private final CoordinatorLayout root;

  public final TextView buildNumberTextView;

  public final Button completeAccountButton;

  public final Button createAccountButton;

  public final Button deleteAccountButton;

  public final Button fcmTokenButton;

  public final Button homeActivityButton;

  public final Button infoServiceButton;

  /**
   * mockLayout, mockSwitch and mockUseCaseSpinner are bound exactly like the buttons and are just
   * as mandatory: a layout without any one of them fails in bind.
   */
  public final LinearLayout mockLayout;

  public final Switch mockSwitch;

  public final Spinner mockUseCaseSpinner;

  public final Button resetPasswordButton;

  public final Button showAccountUUID;

  public final Button showDialogTripEnd;

  public final Button showParkComplaintPage;

  public final Button showTripEndNotification;

  public final Button validateEmailButton;

  public final Button validateResetPasswordButton;

  public final TextView versionTextView;

  /**
   * The constructor is private so that bind, which has already checked every reference for null,
   * is the only way to build an instance.
   */
  private ActivityTestBinding(CoordinatorLayout root, TextView buildNumberTextView,
      Button completeAccountButton, Button createAccountButton,
      Button deleteAccountButton, Button fcmTokenButton,
      Button homeActivityButton, Button infoServiceButton,
      LinearLayout mockLayout, Switch mockSwitch,
      Spinner mockUseCaseSpinner, Button resetPasswordButton,
      Button showAccountUUID, Button showDialogTripEnd,
      Button showParkComplaintPage, Button showTripEndNotification,
      Button validateEmailButton, Button validateResetPasswordButton,
      TextView versionTextView) {
    this.root = root;
    this.buildNumberTextView = buildNumberTextView;
    this.completeAccountButton = completeAccountButton;
    this.createAccountButton = createAccountButton;
    this.deleteAccountButton = deleteAccountButton;
    this.fcmTokenButton = fcmTokenButton;
    this.homeActivityButton = homeActivityButton;
    this.infoServiceButton = infoServiceButton;
    this.mockLayout = mockLayout;
    this.mockSwitch = mockSwitch;
    this.mockUseCaseSpinner = mockUseCaseSpinner;
    this.resetPasswordButton = resetPasswordButton;
    this.showAccountUUID = showAccountUUID;
    this.showDialogTripEnd = showDialogTripEnd;
    this.showParkComplaintPage = showParkComplaintPage;
    this.showTripEndNotification = showTripEndNotification;
    this.validateEmailButton = validateEmailButton;
    this.validateResetPasswordButton = validateResetPasswordButton;
    this.versionTextView = versionTextView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container and is
   * attached nowhere; the caller must add it to a window or container itself.
   */
  public static ActivityTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added to it through
   * addView.
   */
  public static ActivityTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Attaching is done here, after inflation, so the returned root is always the layout root
    // whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere. The lookups
   * search only rootView's descendants, never rootView itself.
   */
  public static ActivityTestBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block, skips the constructor and reaches the error
    // code below it. Only a full pass through the block returns a binding.
    missingId: {
      // The lookups run in this fixed order, so if several views are missing, only the first one
      // in this order is reported.
      id = R.id.buildNumberTextView;
      TextView buildNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildNumberTextView == null) {
        break missingId;
      }

      id = R.id.completeAccountButton;
      Button completeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (completeAccountButton == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.fcmTokenButton;
      Button fcmTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (fcmTokenButton == null) {
        break missingId;
      }

      id = R.id.homeActivityButton;
      Button homeActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityButton == null) {
        break missingId;
      }

      id = R.id.infoServiceButton;
      Button infoServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (infoServiceButton == null) {
        break missingId;
      }

      id = R.id.mockLayout;
      LinearLayout mockLayout = ViewBindings.findChildViewById(rootView, id);
      if (mockLayout == null) {
        break missingId;
      }

      // For example, if the switch is absent, id stays R.id.mockSwitch, the break skips the
      // remaining seven lookups, and the exception names mockSwitch.
      id = R.id.mockSwitch;
      Switch mockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mockSwitch == null) {
        break missingId;
      }

      id = R.id.mockUseCaseSpinner;
      Spinner mockUseCaseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mockUseCaseSpinner == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.showAccountUUID;
      Button showAccountUUID = ViewBindings.findChildViewById(rootView, id);
      if (showAccountUUID == null) {
        break missingId;
      }

      id = R.id.showDialogTripEnd;
      Button showDialogTripEnd = ViewBindings.findChildViewById(rootView, id);
      if (showDialogTripEnd == null) {
        break missingId;
      }

      id = R.id.showParkComplaintPage;
      Button showParkComplaintPage = ViewBindings.findChildViewById(rootView, id);
      if (showParkComplaintPage == null) {
        break missingId;
      }

      id = R.id.showTripEndNotification;
      Button showTripEndNotification = ViewBindings.findChildViewById(rootView, id);
      if (showTripEndNotification == null) {
        break missingId;
      }

      id = R.id.validateEmailButton;
      Button validateEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (validateEmailButton == null) {
        break missingId;
      }

      id = R.id.validateResetPasswordButton;
      Button validateResetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (validateResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // when every child was found.
      return new ActivityTestBinding((CoordinatorLayout) rootView, buildNumberTextView,
          completeAccountButton, createAccountButton, deleteAccountButton, fcmTokenButton,
          homeActivityButton, infoServiceButton, mockLayout, mockSwitch, mockUseCaseSpinner,
          resetPasswordButton, showAccountUUID, showDialogTripEnd, showParkComplaintPage,
          showTripEndNotification, validateEmailButton, validateResetPasswordButton, versionTextView
          );
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException stands for a required view that resolved to null. Callers get it
    // instead of a binding, with no partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
