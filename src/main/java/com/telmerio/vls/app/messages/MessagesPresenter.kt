/*
 * Contract MessagesService calls on a token refresh and on each received data map.
 */
package com.telmerio.vls.app.messages

import app.mvp.ScreenPresenter

interface MessagesPresenter : ScreenPresenter {
    fun registerDevice()
    fun onDataReceived(data: Map<String, String>)
}
