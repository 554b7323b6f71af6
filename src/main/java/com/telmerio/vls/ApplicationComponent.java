package com.telmerio.vls;

import javax.inject.Singleton;

/*
 * Application component
 * */
@Singleton
public abstract class ApplicationComponent implements AppInjector,
        nm.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.g_2.a_2,
        sm.a_2 {
}
