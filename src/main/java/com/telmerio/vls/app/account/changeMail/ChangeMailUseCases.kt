package com.telmerio.vls.app.account.changeMail

import app.account.email.ChangeEmailUseCase

interface ChangeMailUseCases {

    /**
     * Get the change mail use case
     */
    val changeMail: ChangeEmailUseCase
}
