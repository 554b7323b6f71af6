/*
 * Static setters that copy each injected dependency into the matching field of a CABFragment. Each
 * stores its argument as given, with no null check, and the fields must be public because the
 * fragment sits in another package.
 */
package app.cab;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.cab.CABFragment;
import com.telmerio.vls.app.permissions.PermissionChecker;

import map.FusedLocationSource;

public final class CABFragmentSetters {


  public static void setPresenterFactory(CABFragment instance, AppBehavior appBehavior) {
    instance.behavior = appBehavior;
  }


  public static void setNavigator(CABFragment instance, FusedLocationSource fusedLocationSource) {
    instance.myLocationSource = fusedLocationSource;
  }


  public static void setPermissionChecker(CABFragment instance, PermissionChecker permissionChecker
  ) {
    instance.permissionChecker = permissionChecker;
  }


  public static void setCABPresenter(CABFragment instance, CabView cabView) {
    instance.presenter = cabView;
  }
}
