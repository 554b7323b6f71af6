/*
 * Calls through which the screen hands name, birth date and sex to its presenter.
 */
package com.telmerio.vls.app.account.complete

import app.mvp.ScreenPresenter
import java.util.Date

interface CompleteAccountContract: ScreenPresenter {
    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun setBirthDate(date: Date?)
    fun setSex(sex: Int)
}
