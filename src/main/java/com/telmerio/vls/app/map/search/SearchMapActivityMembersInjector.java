/*
 * Static setters that write the activity's injected AppBehavior and presenter contract straight
 * into its fields.
 */
package com.telmerio.vls.app.map.search;

import app.behavior.AppBehavior;

public final class SearchMapActivityMembersInjector {
    public static void injectPresenter(SearchMapActivity searchMapActivity, AppBehavior appBehavior) {
        searchMapActivity.behavior = appBehavior;
    }

    public static void injectRouter(SearchMapActivity searchMapActivity, SearchMapPresenterContract searchMapPresenterContract) {
        // The contract is stored in the presenter field.
        searchMapActivity.presenter = searchMapPresenterContract;
    }
}
