/*
 * Presenter operations for the deposit screen: sending a self-care case for a trip, either with
 * attachment UUIDs and a close flag or with Attachment objects.
 */
package app.selfcare.deposit

import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import app.mvp.ScreenPresenter
import java.util.UUID

interface SelfCareDepositContract: ScreenPresenter {
    fun sendSelfCareCase(
            trip: Trip,
            title: String,
            type: SelfCareCreateCase.Resolution,
            attachments: List<UUID> = ArrayList(),
            closeCase: Boolean
    )

    fun sendCaseWithAttachments(
        trip: Trip,
        attachments: List<Attachment>,
        title: String,
        type: SelfCareCreateCase.Resolution
    )
}
