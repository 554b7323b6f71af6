/*
 * Dagger module that wires the account screen. The AccountFragment serves as the AccountView,
 * AccountPresenter serves as the AccountUseCases, and each use case interface is bound to its Impl
 * class. The four use cases Dagger provides are then packed into an AccountDependenciesImpl, so
 * whatever injects AccountDependencies receives them as one object.
 */
package account2

import app.accounts.AccountOverview
import app.accounts.CloseAccount
import app.accounts.GetConfigurations
import app.usecase.SubscriptionPeriodUseCase
import com.telmerio.vls.app.account.AccountFragment
import com.telmerio.vls.app.account.AccountPresenter
import dagger.Module
import dagger.Provides

@Module
class AccountModule {

    @Provides
    fun provideDependencies(
            loadSubscription: SubscriptionPeriodUseCase,
            loadData: AccountOverview,
            getConfigurationsReward: GetConfigurations,
            unsubscribeAccountUseCase: CloseAccount
    ): AccountDependencies {
        return AccountDependenciesImpl(
                loadSubscription,
                loadData,
                getConfigurationsReward,
                unsubscribeAccountUseCase
        )
    }

    @Provides
    fun bindView(fragment: AccountFragment): AccountView = fragment

    @Provides
    fun bindPresenter(impl: AccountPresenter): AccountUseCases = impl

    @Provides
    fun bindLoadData(impl: AccountOverview.Impl): AccountOverview = impl

    @Provides
    fun bindUnsubscribeAccount(impl: CloseAccount.Impl): CloseAccount = impl

    @Provides
    fun bindGetConfigurationsReward(impl: GetConfigurations.Impl): GetConfigurations = impl

    class AccountDependenciesImpl(
            override val loadSubscription: SubscriptionPeriodUseCase,
            override val loadData: AccountOverview,
            override val configurationsReward: GetConfigurations,
            override val unsubscribeAccountUseCase: CloseAccount

    ) : AccountDependencies

}
