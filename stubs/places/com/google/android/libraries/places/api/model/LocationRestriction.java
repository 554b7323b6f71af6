/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: an area that autocomplete results must lie in.
 */
package com.google.android.libraries.places.api.model;

/** An area that results are restricted to. */
public interface LocationRestriction {}
