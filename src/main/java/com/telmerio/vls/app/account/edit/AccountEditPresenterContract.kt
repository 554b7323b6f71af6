/*
 * Presenter actions the account edit screen calls beyond ScreenPresenter: discarding unsaved edits
 * and submitting phone and address changes.
 */
package com.telmerio.vls.app.account.edit

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import app.mvp.ScreenPresenter

interface AccountEditPresenterContract : ScreenPresenter {

    fun revertChanges()

    fun patchAccount(phone: String, phoneCode: PhoneCode, address: Address)
}
