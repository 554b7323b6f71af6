package com.telmerio.vls.app.subscribe.changeBadge;

/**
 * Injects the members of ChangeBadgeActivity; the hand-written activity component implements it.
 */
public interface ChangeBadgeInjector {
  void injectActivity(ChangeBadgeActivity activity);
}
