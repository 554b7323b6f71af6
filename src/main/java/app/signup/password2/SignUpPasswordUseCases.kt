/*
 * Extends SignUpUseCases with getters for the login use case and the contract-name query.
 */
package app.signup.password2

import app.accounts.login.LoginUseCase
import com.telmerio.vls.app.signup.SignUpUseCases
import contract.ContractNameQuery

interface SignUpPasswordUseCases : SignUpUseCases {

    fun signIn(): LoginUseCase

    fun contractCommercialName(): ContractNameQuery
}
