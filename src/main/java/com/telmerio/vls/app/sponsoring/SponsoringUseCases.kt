/*
 * Holder for the one use case that the sponsoring presenter calls; it is built in
 * SponsoringModule.
 */
package com.telmerio.vls.app.sponsoring

import app.sponsoring.SponsoringUseCase

interface SponsoringUseCases {
    val loadSponsoring: SponsoringUseCase
}
