/*
 * Validates a personal identifier. The input completes only when the type is DNI and
 * CheckDigitValidator accepts the value. Any other type, including a null type, fails with
 * InvalidPersonalIdentifier.
 */
package app.accounts.auth

import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import usecase.UseCase
import app.validation.CheckDigitValidator

interface PersonalIdentifierValidation : UseCase<PersonalIdentifierValidation.Input, Completable> {
    data class Input(val type: PersonalIdentifierType?, val value: String)

    class PersonalIdentifierValidationImpl @Inject constructor() : PersonalIdentifierValidation {
        override fun execute(input: Input): Completable {
            return if (input.type == PersonalIdentifierType.DNI) {
                // A new validator is built on each call.
                if (CheckDigitValidator().isValid(input.value)) Completable.complete()
                else Completable.error(AccountsException.InvalidPersonalIdentifier())
            } else {
                Completable.error(AccountsException.InvalidPersonalIdentifier())
            }
        }
    }
}
