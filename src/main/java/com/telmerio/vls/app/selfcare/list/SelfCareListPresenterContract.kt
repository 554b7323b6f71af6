/*
 * Lets the view redisplay cached lists or start a fresh transaction and trip load.
 */
package com.telmerio.vls.app.selfcare.list

import app.mvp.ScreenPresenter

interface SelfCareListPresenterContract : ScreenPresenter {
    fun refresh()
    fun loadTransactions()
}
