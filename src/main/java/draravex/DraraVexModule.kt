/*
 * Supplies the bindings for the proofs screen. Each provide method takes a concrete object and
 * returns it typed as its interface. The exception is provideDraraVexModels, which bundles four
 * use cases into a DraraVexModelsImpl. That holder is the only object built here; the presenter,
 * fragment and use case implementations all arrive as arguments.
 */
package draravex

import com.telmerio.vls.app.subscribe.step.proofs.DraraVexFragment
import com.telmerio.vls.app.subscribe.step.proofs.DraraVexPresenter
import app.subscribe.tracking.SubscribeUseCase
import app.payment.GetAttachmentUseCase
import app.payment.GetBalanceUseCase
import app.payment.GetTransactionsUseCase

class DraraVexModule {

    /**
     * Returns the same instance typed as DraraVexPresenterApi, so the presenter class must
     * implement that interface.
     */
    fun providePresenter(impl: DraraVexPresenter): DraraVexPresenterApi {
        return impl
    }

    /**
     * The fragment is the view; it must implement DraraVexViewApi for this to compile.
     */
    fun provideView(fragment: DraraVexFragment): DraraVexViewApi {
        return fragment
    }

    /**
     * Each use case is passed under the name its DraraVexModels accessor uses, so getUploadProof
     * returns the GetAttachmentUseCase.
     */
    fun provideDraraVexModels(
            loadData: SubscribeUseCase,
            downloadProofModel: GetTransactionsUseCase,
            uploadProof: GetAttachmentUseCase,
            deleteProof: GetBalanceUseCase
    ): DraraVexModels {
        return DraraVexModelsImpl(
                loadData = loadData,
                downloadProofModel = downloadProofModel,
                uploadProof = uploadProof,
                deleteProof = deleteProof
        )
    }

    /**
     * Like provideUploadProof and provideDeleteProof, this narrows the nested Impl class to its
     * use case interface without wrapping it.
     */
    fun provideDownloadProofModel(impl: GetTransactionsUseCase.GetTransactionsUseCaseImpl): GetTransactionsUseCase {
        return impl
    }

    fun provideUploadProof(impl: GetAttachmentUseCase.GetAttachmentUseCaseImpl): GetAttachmentUseCase {
        return impl
    }

    fun provideDeleteProof(impl: GetBalanceUseCase.GetBalanceUseCaseImpl): GetBalanceUseCase {
        return impl
    }

    /**
     * Holds the four use cases given at construction and hands each back unchanged from its
     * getter; it keeps no other state.
     */
    class DraraVexModelsImpl(
            private val loadData: SubscribeUseCase,
            private val downloadProofModel: GetTransactionsUseCase,
            private val uploadProof: GetAttachmentUseCase,
            private val deleteProof: GetBalanceUseCase
    ) : DraraVexModels {
        override fun getLoadData(): SubscribeUseCase {
            return loadData
        }

        override fun getDownloadProofModel(): GetTransactionsUseCase {
            return downloadProofModel
        }

        override fun getUploadProof(): GetAttachmentUseCase {
            return uploadProof
        }

        override fun getDeleteProof(): GetBalanceUseCase {
            return deleteProof
        }
    }
}
