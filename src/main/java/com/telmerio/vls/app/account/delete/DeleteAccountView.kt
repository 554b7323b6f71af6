/*
 * Callbacks the deletion presenter uses for loading state and invalid email.
 */
package com.telmerio.vls.app.account.delete

import app.mvp.PresenterOwner

interface DeleteAccountView : PresenterOwner<DeleteAccountContract> {
    fun showEmailLoading()

    fun showInvalidEmailError()

    fun hideEmailLoading()
}
