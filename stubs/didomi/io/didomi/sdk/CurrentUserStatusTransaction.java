/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: a batch of changes to the user's consent choices, applied together by commit().
 */
package io.didomi.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects purpose choices; commit() applies them and tells the listeners if anything changed. */
public class CurrentUserStatusTransaction {
  private final Didomi didomi;
  private final Map<String, Boolean> purposeChoices = new LinkedHashMap<>();

  CurrentUserStatusTransaction(Didomi didomi) {
    this.didomi = didomi;
  }

  public CurrentUserStatusTransaction enablePurpose(String purposeId) {
    purposeChoices.put(purposeId, true);
    return this;
  }

  public CurrentUserStatusTransaction disablePurpose(String purposeId) {
    purposeChoices.put(purposeId, false);
    return this;
  }

  /** True when the choices changed. */
  public boolean commit() {
    return didomi.applyPurposeChoices(purposeChoices);
  }
}
