package emails

import auth.User
import fo.m_2
import javax.inject.Inject
import app.service.UserService
import usecase.UseCase

/**
 * Input holds a single email string; it is passed through without trimming or validation.
 */
interface EmailUseCase: UseCase<EmailUseCase.Input, m_2<User>> {

    data class Input(
        val email: String
    )

    class EmailInteractor @Inject constructor(private val repository: UserService): EmailUseCase {
        override fun execute(input: Input): m_2<User> {
            // Lookup is by email only; the result is whatever the user service returns for that
            // address.
            return repository.getUser(input.email)
        }
    }

}
