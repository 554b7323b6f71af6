/*
 * Carries four renewal flags: automatic state, automatic and manual permission, and whether a
 * renewal is in progress.
 */
package com.telmerio.cyclocity.vls.core.domain.model.subscriptions

import java.io.Serializable

data class RenewalDetails(
    val isAutoRenewal: Boolean,
    val canAutoRenewal: Boolean,
    val renewalInProgress: Boolean,
    val canManualRenewal: Boolean
) : Serializable
