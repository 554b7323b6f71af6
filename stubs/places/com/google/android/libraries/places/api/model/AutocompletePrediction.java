/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: one suggestion of an autocomplete request.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/** A predicted place: its id and its full description. */
public abstract class AutocompletePrediction {
  public abstract String getPlaceId();

  /** The full description; the style, if any, marks the parts that matched the query. */
  public abstract SpannableString getFullText(CharacterStyle matchStyle);
}
