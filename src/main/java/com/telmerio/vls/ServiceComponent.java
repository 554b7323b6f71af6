/*
 * Abstract Hilt generated component type that joins the view-model component with the view-model
 * factories entry point.
 */
package com.telmerio.vls;

public abstract class ServiceComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
