/*
 * Exposes the AccountFetcher that MessagesPresenterImpl executes to register the device.
 */
package com.telmerio.vls.app.messages

import app.account.token.AccountFetcher

interface RegisterDeviceUseCases {
    val registerDevice: AccountFetcher
}
