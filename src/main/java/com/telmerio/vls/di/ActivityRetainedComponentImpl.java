/*
 * Keeps the app-wide component and one ActivityRetainedLifecycle, and hands out builders that
 * create activity components tied to both. A caller sets the activity on a fresh builder and then
 * calls build(). Each build() makes a new ActivityComponentImpl that shares this object's app
 * component and lifecycle.
 */
package com.telmerio.vls.di;

import android.app.Activity;

import com.telmerio.vls.BaseHiltActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/**
 * Hilt's ActivityRetainedC, written by hand: one per activity across configuration changes. It
 * builds the activity components (ActivityComponentImpl).
 */
public final class ActivityRetainedComponentImpl extends BaseHiltActivity {

    public final SingletonComponentImpl app;

    /**
     * Created once, with the object, so every activity component built here sees the same
     * lifecycle instance.
     */
    private final ActivityRetainedLifecycle lifecycle =
            ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    public ActivityRetainedComponentImpl(SingletonComponentImpl app) {
        this.app = app;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Stays null until activity(...) is called. build() passes it on as it is, so calling
            // build() first hands ActivityComponentImpl a null activity.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponentImpl(app, ActivityRetainedComponentImpl.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
