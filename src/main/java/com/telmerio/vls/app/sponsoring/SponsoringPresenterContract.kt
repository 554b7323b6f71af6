/*
 * Marker interface that adds nothing to ScreenPresenter; the sponsoring view and module refer to
 * this type.
 */
package com.telmerio.vls.app.sponsoring

import app.mvp.ScreenPresenter

interface SponsoringPresenterContract : ScreenPresenter
