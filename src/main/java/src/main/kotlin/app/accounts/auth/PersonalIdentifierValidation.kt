package app.accounts.auth

import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import fo.a_2
import javax.inject.Inject
import usecase.UseCase
import app.validation.CheckDigitValidator

interface PersonalIdentifierValidation : UseCase<PersonalIdentifierValidation.Input, a_2> {
    data class Input(val type: PersonalIdentifierType?, val value: String)

    class PersonalIdentifierValidationImpl @Inject constructor() : PersonalIdentifierValidation {
        override fun execute(input: Input): a_2 {
            // Only DNI values are checked; a null or any other type always fails with
            // InvalidPersonalIdentifier.
            return if (input.type == PersonalIdentifierType.DNI) {
                // The value is passed to CheckDigitValidator as given, with no trimming first.
                if (CheckDigitValidator().isValid(input.value)) a_2.h()
                else a_2.p(AccountsException.InvalidPersonalIdentifier())
            } else {
                a_2.p(AccountsException.InvalidPersonalIdentifier())
            }
        }
    }
}
