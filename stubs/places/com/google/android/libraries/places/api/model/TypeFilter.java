/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: the kind of place an autocomplete request is limited to.
 */
package com.google.android.libraries.places.api.model;

/** Limits predictions to one kind of place. */
public enum TypeFilter {
  /**
   * Only ADDRESS exists here; the real enum has more kinds, such as CITIES and REGIONS.
   */
  ADDRESS
}
