/*
 * Declares the single injection entry point for PermissionActivity fields.
 */
package com.telmerio.vls.app.permissions;

public interface PermissionActivityInjector {
    /**
     * Inject {@link PermissionActivity}
     */
    void injectPermissionActivity(PermissionActivity activity);
}
