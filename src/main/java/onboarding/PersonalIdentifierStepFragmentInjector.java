/*
 * Declares one call that receives the personal identifier step fragment and fills its injected
 * members. Renaming the method means renaming it in every implementation and every caller too.
 */
package onboarding;

import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment;

/**
 * The personal identifier step's injector, which PersonalIdentifierStepFragmentBase looks the
 * fragment component up as (Hilt's generated *_GeneratedInjector); FragmentComponentImpl implements it.
 */
public interface PersonalIdentifierStepFragmentInjector {
    void injectPersonalIdentifierStepFragment(PersonalIdentifierStepFragment fragment);
}
