/*
 * Calls the presenter makes to show the loaded image, report a load error or close the screen.
 */
package com.telmerio.vls.app.sponsoring

import sc.Document
import app.mvp.PresenterOwner

interface SponsoringView : PresenterOwner<SponsoringPresenterContract> {
    fun showSponsoringImage(document: Document)
    fun showLoadSponsoringError(error: Throwable)
    fun finish()
}
