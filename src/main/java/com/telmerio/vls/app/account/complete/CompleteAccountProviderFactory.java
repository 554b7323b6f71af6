/*
 * Binds PersonalIdentifierValidation to its Impl through CompleteAccountBindings.instance, passing
 * the result through Preconditions.d, and get supplies a null Impl. Its type matches the third
 * argument of CompleteAccountUseCaseFactory.provideUseCase.
 */
package com.telmerio.vls.app.account.complete;

import javax.inject.Provider;

import app.accounts.auth.PersonalIdentifierValidation;

public final class CompleteAccountProviderFactory implements Provider<PersonalIdentifierValidation> {
    public static PersonalIdentifierValidation provideProvider(
            PersonalIdentifierValidation.Impl bindingInterface) {
        return dagger.internal.Preconditions.d(CompleteAccountBindings.instance.bindValidatePersonalIdentifier(bindingInterface));
    }

    @Override
    public PersonalIdentifierValidation get() {
        return provideProvider(null);
    }
}
