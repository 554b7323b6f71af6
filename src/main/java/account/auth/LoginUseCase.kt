/*
 * Sends login credentials to UserService.updateUser. ProcessMapper.createUpdateUser turns the
 * whole Input into the update payload, and execute returns the service's Observable of users as
 * is.
 */
package account.auth

import app.auth.model2.User as User2
import app.process.mapping.ProcessMapper
import app.service.UserService
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

interface LoginUseCase : UseCase<LoginUseCase.Input, Observable<User2>> {

  class LoginUseCaseImpl @Inject constructor(
      private val identitiesRepository: UserService
  ) : LoginUseCase {

    private val passwordEncoder = ProcessMapper

    override fun execute(input: Input): Observable<User2> {
      // The email serves as the key of the update call; the payload built from the input becomes
      // its body.
      return identitiesRepository.updateUser(
          email = input.email,
          user = passwordEncoder.createUpdateUser(input)
      )
    }

  }

  data class Input(
      val email: String,
      val password: String
  )
}
