/*
 * Bundles the attachment use case and the self-care case use case for the deposit flow.
 */
package app.selfcare.deposit

import app.payment.GetAttachmentUseCase
import domain.selfcare.SelfCareCaseUseCase

interface DepositUseCases {
    val uploadProof: GetAttachmentUseCase
    val sendSelfCareUseCase: SelfCareCaseUseCase
}
