/*
 * Activity-scoped Hilt bindings for deletion: the presenter serves as its contract, the activity
 * as its view, and a holder wraps the injected use case.
 */
package com.telmerio.vls.app.account.delete

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import app.account.lookup.AccountByEmailUseCase as DeleteAccountUseCase

@Module
@InstallIn(ActivityComponent::class)
class DeleteAccountModule {

    @Provides
    fun bindPresenter(impl: DeleteAccountPresenter): DeleteAccountContract =
        impl

    @Provides
    fun provideUseCases(
        deleteAccount: DeleteAccountUseCase
    ): DeleteAccountUseCases {
        return DeleteAccountUseCasesImpl(
            deleteAccount = deleteAccount
        )
    }

    @Provides
    fun bindView(activity: DeleteAccountActivity): DeleteAccountView =
        activity

    /**
     * A plain holder that exposes the injected use case through DeleteAccountUseCases.
     */
    class DeleteAccountUseCasesImpl(
        override val deleteAccount: DeleteAccountUseCase
    ) : DeleteAccountUseCases
}
