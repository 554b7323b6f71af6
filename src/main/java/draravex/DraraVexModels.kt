/*
 * Exposes four use cases through getter methods and mirrors each one as an extension property.
 * Every property just calls its matching getter, so both forms return whatever the implementing
 * object holds.
 */
package draravex

import app.subscribe.tracking.SubscribeUseCase
import app.payment.GetAttachmentUseCase
import app.payment.GetBalanceUseCase
import app.payment.GetTransactionsUseCase

interface DraraVexModels {
    fun getLoadData(): SubscribeUseCase
    fun getDownloadProofModel(): GetTransactionsUseCase
    fun getUploadProof(): GetAttachmentUseCase
    fun getDeleteProof(): GetBalanceUseCase
}

// The presenter reads the use cases as properties.
val DraraVexModels.loadData: SubscribeUseCase get() = getLoadData()
val DraraVexModels.downloadProofModel: GetTransactionsUseCase get() = getDownloadProofModel()
val DraraVexModels.uploadProof: GetAttachmentUseCase get() = getUploadProof()
val DraraVexModels.deleteProof: GetBalanceUseCase get() = getDeleteProof()
