package com.telmerio.vls;

/**
 * Service-level component contract assembled from the listed injector interfaces.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ViewModelComponent,
        qm.c_2.b_2,
        dagger.hilt.internal.GeneratedComponent {
}
