/*
 * Combines a SubscriptionPeriodsUseCase and a SelfCareCaseUseCase into one DetailUseCases value
 * through AmountDisagreeDetailModule.provideUseCases, so both arrive through a single binding; a
 * null result throws NullPointerException.
 */
package app.selfcare.amountdisagree;

import domain.selfcare.SelfCareCaseUseCase;

import subscription.periods.SubscriptionPeriodsUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AmountDisagreeDetailInteractorProvider {


  public static DetailUseCases provideAmountDisagreeDetailInteractor(AmountDisagreeDetailModule instance,
      SubscriptionPeriodsUseCase subscriptionPeriodsUseCase,
      SelfCareCaseUseCase selfCareCaseUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(subscriptionPeriodsUseCase, selfCareCaseUseCase
    ));
  }
}
