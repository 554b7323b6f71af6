/*
 * Static setters used during injection; each one writes a single dependency straight into a field
 * of the given AbstractMapFragment and does nothing more.
 */
package com.telmerio.vls.app.map;

import map.FusedLocationSource;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.permissions.PermissionChecker;

public final class MapFragmentMembersInjector {
    public static void injectPresenter(AbstractMapFragment abstractMapFragment, AppBehavior appBehavior) {
        // The AppBehavior goes into the behavior field.
        abstractMapFragment.behavior = appBehavior;
    }

    public static void injectTracker(AbstractMapFragment abstractMapFragment, FusedLocationSource fusedLocationSource) {
        // The location source is kept in mMyLocationSource.
        abstractMapFragment.mMyLocationSource = fusedLocationSource;
    }

    public static void injectPermissionChecker(AbstractMapFragment abstractMapFragment, PermissionChecker permissionChecker) {
        abstractMapFragment.mPermissionChecker = permissionChecker;
    }
}
