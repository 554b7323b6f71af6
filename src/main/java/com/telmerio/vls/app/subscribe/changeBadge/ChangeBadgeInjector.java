package com.telmerio.vls.app.subscribe.changeBadge;

/**
 * Implemented by the component that performs field injection for a ChangeBadgeActivity.
 */
public interface ChangeBadgeInjector {

  void injectActivity(ChangeBadgeActivity activity);
}
