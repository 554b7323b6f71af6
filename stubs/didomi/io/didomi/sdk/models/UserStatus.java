/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: a snapshot of the user's consent choices.
 */
package io.didomi.sdk.models;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The user's choices at one moment; it does not change afterwards. */
public final class UserStatus {
  /**
   * Only the consent choices about purposes exist here. The SDK's UserStatus also carries vendors,
   * legitimate-interest choices and the consent string.
   */
  private final Purposes purposes;

  public UserStatus(Purposes purposes) {
    this.purposes = purposes;
  }

  public Purposes getPurposes() {
    return purposes;
  }

  /** The choices about purposes. */
  public static final class Purposes {
    private final Ids consent;

    public Purposes(Ids consent) {
      this.consent = consent;
    }

    /** The purposes agreed to or refused on the basis of consent. */
    public Ids getConsent() {
      return consent;
    }
  }

  /** Ids the user enabled and disabled; an id in neither set has no choice yet. */
  public static final class Ids {
    private final Set<String> enabled;
    private final Set<String> disabled;

    public Ids(Set<String> enabled, Set<String> disabled) {
      this.enabled = Collections.unmodifiableSet(new LinkedHashSet<>(enabled));
      this.disabled = Collections.unmodifiableSet(new LinkedHashSet<>(disabled));
    }

    public Set<String> getEnabled() {
      return enabled;
    }

    public Set<String> getDisabled() {
      return disabled;
    }
  }
}
