/*
 * Assigns injected collaborators directly into the station fragment's fields, and each setter
 * overwrites one field without a null check. setNavigator fills the myLocationSource field with
 * the given FusedLocationSource.
 */
package app.velvilor;

import com.telmerio.vls.app.permissions.PermissionChecker;
import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment;

import map.FusedLocationSource;

public final class VelviLorStationFragmentInjections {
  public static void setNavigator(SelfCareVelviLorStationFragment instance,
      FusedLocationSource locationSource) {
    instance.myLocationSource = locationSource;
  }

  public static void setPermissionChecker(SelfCareVelviLorStationFragment instance,
      PermissionChecker checker) {
    instance.permissionChecker = checker;
  }

  public static void setPresenter(SelfCareVelviLorStationFragment instance,
      SelfCarePresenter presenter) {
    instance.presenter = presenter;
  }
}
