package com.telmerio.vls;

import javax.inject.Singleton;

/*
 * Application component
 * */
@Singleton
public abstract class ApplicationComponent implements
        // --- start ---
        AppInjector,
        // --- data layer ---
        // --- part: map ---
        // --- part: account ---
        // --- part: subscribe ---
        // --- part: payments ---
        // --- part: self-care ---
        // --- part: content ---
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
