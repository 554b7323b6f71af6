package com.telmerio.vls;

import javax.inject.Singleton;

/*
 * Application component
 * */
@Singleton
public abstract class ApplicationComponent implements AppInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
