/*
 * Declares one method that injects dependencies into the station fragment.
 */
package app.velvilor;

import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment;

public interface VelviLorComponent {
  void injectFragment(SelfCareVelviLorStationFragment selfCareVelviLorStationFragment);
}
