/*
 * Dagger module that wires the completion screen's pieces: the presenter behind its contract, the
 * activity as the view, and the three account use cases bundled into one CompleteAccountUseCases.
 * Presenters that need loading, completing or identifier checks receive that single bundle.
 */
package com.telmerio.vls.app.account.complete

import app.accounts.AuthenticatedAccountLoader
import app.accounts.auth.AuthenticatedAccountUseCase
import app.accounts.auth.PersonalIdentifierValidation
import dagger.Module
import dagger.Provides

@Module
class CompleteAccountModule {

    @Provides
    fun providePresenter(impl: CompleteAccountPresenter): CompleteAccountContract {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadAccount: AuthenticatedAccountLoader,
        completeAccount: AuthenticatedAccountUseCase,
        validatePersonalIdentifierUseCase: PersonalIdentifierValidation
    ): CompleteAccountUseCases {
        // Anonymous holder that only forwards the three injected use cases, so presenters depend
        // on one type instead of three.
        return object : CompleteAccountUseCases {
            override val loadAccount: AuthenticatedAccountLoader = loadAccount
            override val completeAccount: AuthenticatedAccountUseCase = completeAccount
            override val validatePersonalIdentifier: PersonalIdentifierValidation = validatePersonalIdentifierUseCase
        }
    }

    /**
     * The activity itself implements the view, so the graph must already contain the
     * CompleteAccountActivity instance.
     */
    @Provides
    fun provideView(activity: CompleteAccountActivity): CompleteAccountView {
        return activity
    }
}
