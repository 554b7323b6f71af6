/*
 * Resets a user's password through UserService. execute builds an update payload from the input
 * and passes it, the email and the contract name (as the siret argument) to resetPassword,
 * returning the service's Completable unchanged.
 */
package account.auth

import app.auth.model2.UpdateUser2
import app.service.UserService
import usecase.UseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

interface ContractUseCase : UseCase<ContractUseCase.Input, Completable> {

  class ContractUseCaseImpl @Inject constructor(
      private val identitiesRepository: UserService
  ) : ContractUseCase {

    override fun execute(input: Input): Completable {
      // The input email becomes the payload's username, while the payload's own email field stays
      // null.
      val updateUser = UpdateUser2(
          username = input.email,
          email = null,
          password = ""
      )
      return identitiesRepository.resetPassword(
          siret = input.contractName,
          email = input.email,
          user = updateUser
      )
    }

  }

  data class Input(
      val contractName: String,
      val email: String
  )
}
