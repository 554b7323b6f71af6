/*
 * Binds activity_account_edit. After inflation, bind fetches thirteen child views in a fixed order
 * and wraps them with the CoordinatorLayout root: two layouts, the avatar, five InputText fields,
 * the country spinner, the loading bar and three text views. A missing view stops the lookup at
 * once and raises an error naming it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for activity_account_edit.xml.
 */
public final class ActivityAccountEditBinding implements ViewBinding {
 /**
  * Typed as CoordinatorLayout; bind casts the root to it, so the layout's top element must be one.
  */
 private final CoordinatorLayout rootView;

 public final LinearLayout accountLayout;

 public final ImageView avatarImageView;

 /**
  * InputText and LoadingBar are custom widgets from the core widget package; the binding only
  * stores them and leaves their setup to the caller.
  */
 public final InputText cityInput;

 public final InputText complementAddressInput;

 public final AppCompatSpinner countrySpinner;

 public final LinearLayout drawerHeaderLayout;

 public final LoadingBar loadingBar;

 public final InputText phoneInput;

 public final InputText streetInput;

 public final TextView subtitle1TextView;

 public final TextView subtitle2TextView;

 public final TextView titleTextView;

 public final InputText zipCodeInput;

 /**
  * Private, so the only way to get an instance is through bind, which has checked that every
  * argument is non-null.
  */
 private ActivityAccountEditBinding(final CoordinatorLayout rootView,
     final LinearLayout accountLayout, final ImageView avatarImageView, final InputText cityInput,
     final InputText complementAddressInput, final AppCompatSpinner countrySpinner,
     final LinearLayout drawerHeaderLayout, final LoadingBar loadingBar,
     final InputText phoneInput, final InputText streetInput, final TextView subtitle1TextView,
     final TextView subtitle2TextView, final TextView titleTextView,
     final InputText zipCodeInput) {
	 this.rootView = rootView;
	 this.accountLayout = accountLayout;
	 this.avatarImageView = avatarImageView;
	 this.cityInput = cityInput;
	 this.complementAddressInput = complementAddressInput;
	 this.countrySpinner = countrySpinner;
	 this.drawerHeaderLayout = drawerHeaderLayout;
	 this.loadingBar = loadingBar;
	 this.phoneInput = phoneInput;
	 this.streetInput = streetInput;
	 this.subtitle1TextView = subtitle1TextView;
	 this.subtitle2TextView = subtitle2TextView;
	 this.titleTextView = titleTextView;
	 this.zipCodeInput = zipCodeInput;
 }

 /**
  * @return the root view with all children.
  */
 @Override
 public CoordinatorLayout getRoot() {
  return this.rootView;
 }

 public static ActivityAccountEditBinding inflateWithParent(final LayoutInflater inflater,
     final ViewGroup parent, final boolean attachToParent) {
  // Inflation never attaches directly; attaching is a separate addView step, so bind always runs
  // on the layout's own root.
  final View root = inflater.inflate(R.layout.activity_account_edit, parent, false);
  if (attachToParent) {
   // Needs a non-null parent when attachToParent is true; inflate passes null with false, which
   // skips this.
   parent.addView(root);
  }
  return ActivityAccountEditBinding.bind(root);
 }

 public static ActivityAccountEditBinding bind(final View rootView) {
  // Holds the id currently being looked up, read after the block to name the missing view.
  int id;
  missingId:
  {
   // Lookups follow alphabetical field order; with two views missing, only the first in this order
   // is reported, for example accountLayout before zipCodeInput.
   id = R.id.accountLayout;
   final LinearLayout accountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
   if (accountLayout == null) break missingId;

   id = R.id.avatarImageView;
   final ImageView avatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
   if (avatarImageView == null) break missingId;

   id = R.id.cityInput;
   final InputText cityInput = (InputText) ViewBindings.findChildViewById(rootView, id);
   if (cityInput == null) break missingId;

   id = R.id.complementAddressInput;
   final InputText complementAddressInput = (InputText) ViewBindings.findChildViewById(rootView, id);
   if (complementAddressInput == null) break missingId;

   id = R.id.countrySpinner;
   // The cast assumes the view under countrySpinner is an AppCompatSpinner; a view of another type
   // throws ClassCastException rather than the missing-view error.
   final AppCompatSpinner countrySpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
   if (countrySpinner == null) break missingId;

   id = R.id.drawerHeaderLayout;
   final LinearLayout drawerHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
   if (drawerHeaderLayout == null) break missingId;

   id = R.id.loadingBar;
   final LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
   if (loadingBar == null) break missingId;

   id = R.id.phoneInput;
   final InputText phoneInput = (InputText) ViewBindings.findChildViewById(rootView, id);
   if (phoneInput == null) break missingId;

   id = R.id.streetInput;
   final InputText streetInput = (InputText) ViewBindings.findChildViewById(rootView, id);
   if (streetInput == null) break missingId;

   id = R.id.subtitle1TextView;
   final TextView subtitle1TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
   if (subtitle1TextView == null) break missingId;

   id = R.id.subtitle2TextView;
   final TextView subtitle2TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
   if (subtitle2TextView == null) break missingId;

   id = R.id.titleTextView;
   final TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
   if (titleTextView == null) break missingId;

   id = R.id.zipCodeInput;
   final InputText zipCodeInput = (InputText) ViewBindings.findChildViewById(rootView, id);
   if (zipCodeInput == null) break missingId;

   // Reached only when all thirteen lookups succeeded; the root cast fails if the inflated top
   // view is not a CoordinatorLayout.
   return new ActivityAccountEditBinding((CoordinatorLayout) rootView, accountLayout, avatarImageView, cityInput, complementAddressInput, countrySpinner, drawerHeaderLayout, loadingBar, phoneInput, streetInput, subtitle1TextView, subtitle2TextView, titleTextView, zipCodeInput);
  }
  // getResourceName converts the numeric id left by the break into a readable resource name for
  // the exception.
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 /**
  * Shorthand with no parent: the view gets no layout params from a parent and is not attached.
  */
 public static ActivityAccountEditBinding inflate(final LayoutInflater inflater) {
  return inflateWithParent(inflater, null, false);
 }
}
