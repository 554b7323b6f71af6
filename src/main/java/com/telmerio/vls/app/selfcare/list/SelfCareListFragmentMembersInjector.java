/*
 * Static setters the generated component uses to give a SelfCareListFragment its tracker,
 * permission checker and presenter; injectTracker stores the AppBehavior through setBehavior.
 */
package com.telmerio.vls.app.selfcare.list;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.permissions.PermissionChecker;

public final class SelfCareListFragmentMembersInjector {
    public static void injectTracker(SelfCareListFragment instance, AppBehavior tracker) {
        instance.setBehavior(tracker);
    }

    public static void injectPermissionChecker(SelfCareListFragment instance, PermissionChecker permissionChecker) {
        instance.setPermissionChecker(permissionChecker);
    }

    public static void injectPresenter(SelfCareListFragment instance, SelfCareListPresenterContract presenter) {
        instance.setPresenter(presenter);
    }
}
