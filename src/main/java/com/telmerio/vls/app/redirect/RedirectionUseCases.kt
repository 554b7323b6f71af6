/*
 * Groups the authentication and device-registration use cases run after a link is verified.
 */
package com.telmerio.vls.app.redirect

import account4.AccountForm
import app.account.token.AccountFetcher

interface RedirectionUseCases {

    val authenticate: AccountForm

    val registerDevice: AccountFetcher
}
