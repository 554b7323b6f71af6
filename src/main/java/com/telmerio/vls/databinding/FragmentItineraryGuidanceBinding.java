/*
 * Holds typed, final references to the views of the itinerary guidance layout so callers can reach
 * them without their own lookups. Both inflate methods end in bind, and bind can also take a root
 * that is already inflated. bind looks up eighteen child ids in a fixed order and wraps the
 * embedded map section in its own FragmentBaseMapBinding. Only when every lookup has succeeded
 * does it build the object. If a child is absent, it throws an exception naming that id, so a
 * caller never gets a partly filled binding.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * A view binding utility class for 'fragment_itinerary_guidance.xml' layout file.
 */
public final class FragmentItineraryGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView currentStepDistance;

  @NonNull
  public final TextView currentStepDistanceUnit;

  @NonNull
  public final ImageView currentStepIcon;

  @NonNull
  public final TextView currentStepStreetName;

  @NonNull
  public final ConstraintLayout directionLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final FragmentBaseMapBinding mapLayoutItineraryGuidance;

  @NonNull
  public final ImageView nextStepIcon;

  @NonNull
  public final ConstraintLayout nextStepLayout;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ConstraintLayout speedLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView voiceButton;

  /**
   * Private so that instances come only from bind, after each required child has been checked as
   * non-null. The arguments are stored without further checks.
   */
  private FragmentItineraryGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalTimeText, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView closeButton, @NonNull TextView currentStepDistance,
      @NonNull TextView currentStepDistanceUnit, @NonNull ImageView currentStepIcon,
      @NonNull TextView currentStepStreetName, @NonNull ConstraintLayout directionLayout,
      @NonNull TextView distanceText,
      @NonNull FragmentBaseMapBinding mapLayoutItineraryGuidance,
      @NonNull ImageView nextStepIcon, @NonNull ConstraintLayout nextStepLayout,
      @NonNull TextView nextStepText, @NonNull TextView speed,
      @NonNull ConstraintLayout speedLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeText, @NonNull ImageView voiceButton) {
    this.root = rootView;
    this.arrivalTimeText = arrivalTimeText;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.currentStepDistance = currentStepDistance;
    this.currentStepDistanceUnit = currentStepDistanceUnit;
    this.currentStepIcon = currentStepIcon;
    this.currentStepStreetName = currentStepStreetName;
    this.directionLayout = directionLayout;
    this.distanceText = distanceText;
    this.mapLayoutItineraryGuidance = mapLayoutItineraryGuidance;
    this.nextStepIcon = nextStepIcon;
    this.nextStepLayout = nextStepLayout;
    this.nextStepText = nextStepText;
    this.speed = speed;
    this.speedLayout = speedLayout;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentItineraryGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItineraryGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent. A given parent only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_itinerary_guidance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id throws here even though its root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentItineraryGuidanceBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      // The lookups run in field order, so if several ids are absent, only the first one reached
      // is reported.
      id = R.id.arrival_time_text;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when the id is not found, which is the case the break handles.
      TextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.currentStepDistance;
      TextView currentStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (currentStepDistance == null) {
        break missingId;
      }

      id = R.id.currentStepDistanceUnit;
      TextView currentStepDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (currentStepDistanceUnit == null) {
        break missingId;
      }

      id = R.id.currentStepIcon;
      ImageView currentStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentStepIcon == null) {
        break missingId;
      }

      id = R.id.currentStepStreetName;
      TextView currentStepStreetName = ViewBindings.findChildViewById(rootView, id);
      if (currentStepStreetName == null) {
        break missingId;
      }

      id = R.id.directionLayout;
      ConstraintLayout directionLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionLayout == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.mapLayoutItineraryGuidance;
      // Kept as a plain View because it is not stored itself and only feeds the nested binding
      // below.
      View mapLayoutItineraryGuidance = ViewBindings.findChildViewById(rootView, id);
      if (mapLayoutItineraryGuidance == null) {
        break missingId;
      }
      // The nested map binding is built as soon as its container is found, so it runs before
      // nextStepIcon and the later ids are checked.
      FragmentBaseMapBinding binding_mapLayoutItineraryGuidance = FragmentBaseMapBinding.bind(mapLayoutItineraryGuidance);

      id = R.id.nextStepIcon;
      ImageView nextStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextStepIcon == null) {
        break missingId;
      }

      id = R.id.nextStepLayout;
      ConstraintLayout nextStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextStepLayout == null) {
        break missingId;
      }

      id = R.id.nextStepText;
      TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      ConstraintLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new FragmentItineraryGuidanceBinding((ConstraintLayout) rootView, arrivalTimeText,
          bottomLayout, closeButton, currentStepDistance, currentStepDistanceUnit, currentStepIcon,
          currentStepStreetName, directionLayout, distanceText,
          binding_mapLayoutItineraryGuidance, nextStepIcon, nextStepLayout, nextStepText, speed,
          speedLayout, timeLayout, timeText, voiceButton);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:id/entry form. For example, if only voiceButton is absent, the message ends
    // in id/voiceButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that every public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
