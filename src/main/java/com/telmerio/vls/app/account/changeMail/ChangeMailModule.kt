/*
 * Dagger bindings for the change-mail screen: the activity serves as ChangeMailView,
 * ChangeMailPresenterImpl as ChangeMailPresenter, and the injected ChangeEmailUseCase is wrapped
 * in an anonymous ChangeMailUseCases holder.
 */
package com.telmerio.vls.app.account.changeMail

import dagger.Module
import dagger.Provides
import app.account.email.ChangeEmailUseCase

@Module
class ChangeMailModule {

    @Provides
    fun providePresenter(impl: ChangeMailPresenterImpl): ChangeMailPresenter {
        return impl
    }

    @Provides
    fun provideUseCases(changeMail: ChangeEmailUseCase): ChangeMailUseCases {
        val changeMailUseCase = changeMail
        return object : ChangeMailUseCases {
            override val changeMail: ChangeEmailUseCase = changeMailUseCase
        }
    }

    @Provides
    fun bindView(activity: ChangeMailActivity): ChangeMailView {
        return activity
    }

}
