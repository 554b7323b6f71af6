/*
 * Binds the base screen's interfaces to concrete classes for Dagger. The three task bindings are
 * singletons, so every UseCases bundle wraps the same shared instances, while UseCases and
 * StateHolder are unscoped and built anew per injection.
 */
package com.telmerio.vls.app.base

import account4.AccountCleanupTask
import account4.AccountForm
import account4.InitializationTask
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides the use cases and the state holder used by [BasePresenter].
 */
@Module
class AppModule {

    /**
     * A new bundle is made per request, but its members come from the singleton bindings.
     */
    @Provides
    fun provideUseCases(
        authenticate: AccountForm,
        initBehavior: InitializationTask,
        getAccountId: AccountCleanupTask
    ): UseCases = UseCasesImpl(authenticate, initBehavior, getAccountId)

    @Provides
    @Singleton
    fun provideAuthenticate(impl: AccountForm.AccountFormPresenter): AccountForm = impl

    @Provides
    @Singleton
    fun provideAccountId(impl: AccountCleanupTask.AccountCleanupTaskImpl): AccountCleanupTask = impl

    @Provides
    @Singleton
    fun provideInitBehavior(impl: InitializationTask.InitializationTaskImpl): InitializationTask = impl

    @Provides
    fun provideState(impl: StateHolderImpl): StateHolder = impl

    private class UseCasesImpl constructor(
        override val authenticate: AccountForm,
        override val initBehavior: InitializationTask,
        override val getAccountId: AccountCleanupTask
    ) : UseCases
}
