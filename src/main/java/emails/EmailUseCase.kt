/*
 * Use case that looks up a user by email, handing the request straight to the user service and
 * returning its observable unchanged.
 */
package emails

import app.auth.model2.User
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.service.UserService
import usecase.UseCase

interface EmailUseCase: UseCase<EmailUseCase.Input, Observable<User>> {

    data class Input(
        val email: String
    )

    class EmailInteractor @Inject constructor(private val repository: UserService): EmailUseCase {
        override fun execute(input: Input): Observable<User> {
            return repository.getUser(input.email)
        }
    }

}
