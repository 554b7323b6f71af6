/*
 * Contract that StationBaseActivity.inject calls on its component to inject a StationActivity.
 */
package com.telmerio.vls.app.station;

public interface StationActivityInjector {
  void injectActivity(StationActivity activity);
}
