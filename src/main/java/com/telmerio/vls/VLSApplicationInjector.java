/*
 * Static helpers that each store one dependency into a field of a VLSApplication instance, with no
 * checks, so the field holds whatever is passed, null included.
 */
package com.telmerio.vls;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.logging.ApplicationEventSink;
import app.logging.StringLogTree;
import app.mvp.SessionView;
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager;

/**
 * Field injection helpers for VLSApplication.
 */
public final class VLSApplicationInjector {

    /**
     * Stores the SessionView in the accountManager field.
     */
    public static void setCrashReporter(VLSApplication instance, SessionView sessionView) {
        instance.accountManager = sessionView;
    }

    public static void setSessionManager(VLSApplication instance,
            AccountManager sessionManager) {
        instance.sessionStore = sessionManager;
    }

    /**
     * Stores the StringLogTree in fileTree.
     */
    public static void setRouter(VLSApplication instance, StringLogTree fileTree) {
        instance.fileTree = fileTree;
    }

    public static void setObjectMapper(VLSApplication instance, ObjectMapper jacksonMapper) {
        instance.jacksonMapper = jacksonMapper;
    }

    /**
     * Stores the event sink in the logger field.
     */
    public static void setRemoteConfig(VLSApplication instance, ApplicationEventSink logger) {
        instance.logger = logger;
    }
}
