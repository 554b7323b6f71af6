/*
 * Deletes the account found for an email address, then the user identity under that same email, as
 * one Completable.
 */
package app.account.lookup

import app.account.lookup.AccountByEmailUseCase.Input
import app.service.AccountService
import app.service.UserService
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import usecase.UseCase

interface AccountByEmailUseCase : UseCase<Input, Completable> {

    data class Input(val email: String)

    class AccountByEmailUseCaseImpl @Inject constructor(
            private val accountsRepository: AccountService,
            private val identitiesRepository: UserService
    ) : AccountByEmailUseCase {

        /**
         * deleteUser is called once the account id arrives, but andThen subscribes to it only
         * after delete(accountId) completes. So if the lookup or the account deletion fails, the
         * identity is left in place and the error passes on.
         */
        override fun execute(input: Input): Completable =
                accountsRepository.getAccountUUID(input.email)
                        .flatMapCompletable { accountId ->
                            accountsRepository.delete(accountId)
                                    .andThen(identitiesRepository.deleteUser(input.email))
                        }
    }
}
