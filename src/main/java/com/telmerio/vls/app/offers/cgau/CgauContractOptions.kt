package com.telmerio.vls.app.offers.cgau

import ia.Contract

/** The terms-of-sale types a contract offers besides VLS (CgauPresenter.isTypeEnabled). */
class CgauContractOptions(val isParkingEnabled: Boolean, val isVldEnabled: Boolean)

/** Parking follows the contract's park feature; the contract carries no VLD flag. */
val Contract.options: CgauContractOptions
    get() = CgauContractOptions(features.isParkEnabled, false)
