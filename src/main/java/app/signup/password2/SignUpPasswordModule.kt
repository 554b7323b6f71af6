/*
 * Wires the sign-up password step. The fragment is its view,
 * SignUpPasswordSameEmailOnSeveralContractsPresenter its presenter, and LoginUseCaseImpl and
 * ContractNameRepositoryQuery stand in for their interfaces. provideUseCases wraps four
 * collaborators in one SignUpPasswordUseCases object, which hands the same instances back on every
 * access.
 */
package app.signup.password2

import app.accounts.login.LoginUseCase
import app.auth.login.LoginUseCaseImpl
import app.user.UserDataQuery
import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment
import contract.ContractNameQuery
import emails.EmailUseCase

class SignUpPasswordModule {

    fun provideGetContractCommercialName(impl: ContractNameQuery.ContractNameRepositoryQuery): ContractNameQuery {
        return impl
    }

    fun providePresenter(impl: SignUpPasswordSameEmailOnSeveralContractsPresenter): SignUpPasswordPresenterContract {
        return impl
    }

    fun provideSignIn(impl: LoginUseCaseImpl): LoginUseCase {
        return impl
    }

    /**
     * Arguments go to the constructor by position, so they must stay in its order: email use case,
     * user data query, contract name query, login use case.
     */
    fun provideUseCases(
        getUser: EmailUseCase,
        createUser: UserDataQuery,
        getContractCommercialName: ContractNameQuery,
        signIn: LoginUseCase
    ): SignUpPasswordUseCases {
        return SignUpPasswordUseCasesImpl(
            getUser,
            createUser,
            getContractCommercialName,
            signIn
        )
    }

    fun provideView(fragment: SignUpPasswordSameEmailOnSeveralContractsFragment): SignUpPasswordView {
        return fragment
    }

    /**
     * The field names differ from what they hold: the UserDataQuery field is named
     * getSessionRepository and is returned as createUser.
     */
    private class SignUpPasswordUseCasesImpl(
        private val getUserRepository: EmailUseCase,
        private val getSessionRepository: UserDataQuery,
        private val getCommercialName: ContractNameQuery,
        private val getSignIn: LoginUseCase
    ) : SignUpPasswordUseCases {

        /**
         * Each member returns its stored constructor value without copying, so every caller gets
         * the same instances. signIn and contractCommercialName are functions, while createUser
         * and getUser are properties.
         */
        override val createUser: UserDataQuery get() {
            return getSessionRepository
        }

        override fun signIn(): LoginUseCase {
            return getSignIn
        }

        override fun contractCommercialName(): ContractNameQuery {
            return getCommercialName
        }

        override val getUser: EmailUseCase get() {
            return getUserRepository
        }

    }

}
