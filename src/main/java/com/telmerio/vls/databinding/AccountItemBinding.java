/*
 * Binds the account_item layout. inflateWithParent inflates it, and bind looks up the icon,
 * subtitle and title children by id, failing fast if any is absent. The resulting object holds the
 * root LinearLayout and the three views for callers to fill.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for account_item.xml.
 */
public final class AccountItemBinding implements ViewBinding {
 private final LinearLayout rootView;

 public final ImageView icon;

 public final TextView subtitle;

 public final TextView title;

 private AccountItemBinding(final LinearLayout rootView,
     final ImageView icon, final TextView subtitle, final TextView title) {
	 this.rootView = rootView;
	 this.icon = icon;
	 this.subtitle = subtitle;
	 this.title = title;
 }

 /**
  * @return the root view with all children.
  */
 @Override
 public LinearLayout getRoot() {
  return this.rootView;
 }

 public static AccountItemBinding inflateWithParent(final LayoutInflater inflater,
     final ViewGroup parent, final boolean attachToParent) {
  // Inflated with attachToParent false, so parent only supplies layout params and adding happens
  // below only when asked; parent may be null, as inflate passes.
  final View root = inflater.inflate(R.layout.account_item, parent, false);
  if (attachToParent) {
   // parent must be non-null when attachToParent is true, or this throws.
   parent.addView(root);
  }
  return AccountItemBinding.bind(root);
 }

 public static AccountItemBinding bind(final View rootView) {
  int id;
  missingId:
  {
   id = R.id.iconImageView;
   final ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
   // Each failed lookup jumps out of the block with id still holding the missing view's id, which
   // the error message below names.
   if (iconImageView == null) break missingId;

   id = R.id.subtitleTextView;
   final TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
   if (subtitleTextView == null) break missingId;

   id = R.id.titleTextView;
   final TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
   if (titleTextView == null) break missingId;

   // Casts the root to LinearLayout, so binding a view of another type throws ClassCastException.
   return new AccountItemBinding((LinearLayout) rootView, iconImageView, subtitleTextView,
       titleTextView);
  }
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 public static AccountItemBinding inflate(final LayoutInflater inflater) {
  return inflateWithParent(inflater, null, false);
 }
}
