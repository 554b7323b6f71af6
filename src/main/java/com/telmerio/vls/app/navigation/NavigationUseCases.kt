/*
 * Groups the three use cases NavigationPresenter runs: device unregistration, account loading and
 * configuration loading.
 */
package com.telmerio.vls.app.navigation

import app.accounts.GetAccount
import app.accounts.GetConfigurations
import app.account.token.TokenRefresher

interface NavigationUseCases {
    val unregisterDevice: TokenRefresher
    val getAccount: GetAccount
    val getConfigurations: GetConfigurations
}
