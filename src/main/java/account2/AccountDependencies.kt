/*
 * Groups the four use cases the account screen needs (subscription periods, overview,
 * configurations, account closing) in one interface.
 */
package account2

import app.accounts.AccountOverview
import app.accounts.CloseAccount
import app.accounts.GetConfigurations
import app.usecase.SubscriptionPeriodUseCase

interface AccountDependencies {

    val loadSubscription: SubscriptionPeriodUseCase

    val loadData: AccountOverview

    val configurationsReward: GetConfigurations

    val unsubscribeAccountUseCase: CloseAccount

}
