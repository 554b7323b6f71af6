package com.telmerio.vls.app.selfcare.list

import app.contract.Features

/**
 * The contract has no card-type flag of its own: the "change my card" question (CARD_TYPE) rests
 * on the change-support feature.
 */
val Features.hasCardType: Boolean
    get() = hasChangeSupportFeature
