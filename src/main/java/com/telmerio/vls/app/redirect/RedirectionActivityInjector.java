/*
 * Declares the single injection entry point for RedirectionActivity fields.
 */
package com.telmerio.vls.app.redirect;

public interface RedirectionActivityInjector {
    /**
     * Inject {@link RedirectionActivity}
     */
    void injectRedirectionActivity(RedirectionActivity activity);
}
