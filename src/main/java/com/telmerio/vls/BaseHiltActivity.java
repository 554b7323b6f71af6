/*
 * Empty abstract class whose only role is to implement four Dagger Hilt interfaces at once, so its
 * subclasses inherit all of them together.
 */
package com.telmerio.vls;

public abstract class BaseHiltActivity implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
