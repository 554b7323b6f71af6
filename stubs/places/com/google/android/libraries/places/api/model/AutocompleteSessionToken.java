/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: a token that groups autocomplete requests into one session.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** An opaque session token; each newInstance() is a new session. */
public final class AutocompleteSessionToken {
  private final String id;

  private AutocompleteSessionToken(String id) {
    this.id = id;
  }

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken(UUID.randomUUID().toString());
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AutocompleteSessionToken && ((AutocompleteSessionToken) other).id.equals(id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  @Override
  public String toString() {
    return id;
  }
}
