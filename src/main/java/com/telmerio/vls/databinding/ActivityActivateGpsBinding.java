/*
 * Binds activity_activate_gps to its RelativeLayout root and two children, the activate_gps layout
 * and the skip_this_step text, through inflate, inflateWithParent or bind. bind throws if either
 * child is missing, so a returned binding always holds both views.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for activity_activate_gps.xml.
 */
public final class ActivityActivateGpsBinding implements ViewBinding {
 private final RelativeLayout rootView;

 /**
  * Found under R.id.activate_gps; renaming that id in the layout makes bind throw.
  */
 public final LinearLayout activateGps;

 public final TextView skipThisStep;

 private ActivityActivateGpsBinding(final RelativeLayout rootView,
     final LinearLayout activateGps, final TextView skipThisStep) {
	 this.rootView = rootView;
	 this.activateGps = activateGps;
	 this.skipThisStep = skipThisStep;
 }

 /**
  * @return the root view with all children.
  */
 @Override
 public RelativeLayout getRoot() {
  return this.rootView;
 }

 public static ActivityActivateGpsBinding inflateWithParent(final LayoutInflater inflater,
     final ViewGroup parent, final boolean attachToParent) {
  // Inflated unattached and only then added, so bind receives the layout's own root rather than
  // the parent.
  final View root = inflater.inflate(R.layout.activity_activate_gps, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return ActivityActivateGpsBinding.bind(root);
 }

 public static ActivityActivateGpsBinding bind(final View rootView) {
  int id;
  missingId:
  {
   id = R.id.activate_gps;
   final LinearLayout activateGps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
   if (activateGps == null) break missingId;

   id = R.id.skip_this_step;
   final TextView skipThisStep = (TextView) ViewBindings.findChildViewById(rootView, id);
   // If activate_gps was found but this view is missing, id now holds skip_this_step, so the error
   // names this view and not the first.
   if (skipThisStep == null) break missingId;

   return new ActivityActivateGpsBinding((RelativeLayout) rootView, activateGps, skipThisStep);
  }
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 public static ActivityActivateGpsBinding inflate(final LayoutInflater inflater) {
  // Passes a null parent with attach false, so no parent layout params are applied.
  return inflateWithParent(inflater, null, false);
 }
}
