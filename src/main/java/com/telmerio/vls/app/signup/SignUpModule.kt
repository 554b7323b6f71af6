/*
 * Dagger bindings for the sign-up screen: the email interactor and user-data query implementations
 * are bound to their interfaces and then wrapped together into SignUpUseCasesImpl. SignUpActivity
 * itself serves as SignUpView. SignUpViewModel is fetched through ViewModelProvider on that
 * activity, so injections for the same activity share one instance, which the step fragments use
 * to pass state.
 */
package com.telmerio.vls.app.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import dagger.Module
import dagger.Provides
import emails.EmailUseCase
import app.user.UserDataQuery

@Module
class SignUpModule {

    @Provides
    fun provideGetUser(impl: EmailUseCase.EmailInteractor): EmailUseCase {
        return impl
    }

    @Provides
    fun provideCreateUser(impl: UserDataQuery.UserDataQueryImpl): UserDataQuery {
        return impl
    }

    @Provides
    fun provideSignUpUseCases(
        getUser: EmailUseCase,
        createUser: UserDataQuery
    ): SignUpUseCases {
        // The EmailUseCase fills the getUser slot and the UserDataQuery fills createUser.
        return SignUpUseCasesImpl(getUser, createUser)
    }

    @Provides
    fun provideSignUpNavigator(
        activity: SignUpActivity
    ): SignUpView = activity

    @Provides
    fun provideSignUpViewModel(
        activity: SignUpActivity
    ): SignUpViewModel = ViewModelProvider(activity).get(SignUpViewModel::class.java)

    class SignUpUseCasesImpl(
        override val getUser: EmailUseCase,
        override val createUser: UserDataQuery
    ) : SignUpUseCases

    class SignUpViewModel : ViewModel() {

        /**
         * Written by the email presenter before each lookup, and read back into the email input
         * when the step's view is created.
         */
        val email = MutableLiveData<String>()

        val activityClass = MutableLiveData<Class<*>>()

        val contract = MutableLiveData<String>()

        /** The step the screen stands on, so a re-created screen goes back to it. */
        val step = MutableLiveData<Int>()
    }
}
