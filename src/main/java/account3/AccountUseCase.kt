package account3

import app.process.result.ProcessResult
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

/**
 * UseCase taking the e-mail and the id of an account
 */
interface AccountUseCase : UseCase<AccountUseCase.Input, Observable<ProcessResult>> {

    /**
     * Both values are required and non-null; the account is identified by id, with the e-mail
     * passed alongside.
     */
    data class Input(
        val email: String,
        val accountId: UUID
    )
}
