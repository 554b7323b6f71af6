/*
 * Stores the injected PermissionChecker directly in PermissionActivity's mChecker field.
 */
package com.telmerio.vls.app.permissions;

public final class PermissionCheckerInjector {
    public static void setChecker(PermissionActivity instance, PermissionChecker checker) {
        instance.mChecker = checker;
    }
}
