/*
 * Maps a bike defect report input to a Process builder, fixing the domain to BIKE, open status,
 * MOBILE platform and a customer user tied to the input's account. It adds the self-care origin
 * only when the input says the report came from self-care, and it returns the builder itself,
 * leaving any further steps to the caller.
 */
package defect

import com.telmerio.cyclocity.vls.core.domain.model.DefectDomain
import com.telmerio.cyclocity.vls.core.domain.model.DefectUserType
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import defect2.ReportDefectUseCase

object DefectProcessMapper {
    fun createProcess(input: ReportDefectUseCase.Input): Process.ProcessBuilder {
        return Process.ProcessBuilder()
                .withBikeDefectTypeId(input.defect.id)
                .withBikeNumber(input.bikeNumber)
                .withBikeDefectDomain(DefectDomain.BIKE)
                .withBikeDefectIsClosed(false)
                .withBikeDefectComment(input.comment)
                .withDefectUserTypeAndAccount(DefectUserType.CUSTOMER, input.accountId)
                .withPlatform(Platform.MOBILE)
                .withBikeDefectDeclaredBlocked(input.isBlocking)
                .let { if (input.cameFromSelfCare) it.withSelfcareOrigin() else it }
    }
}
