/*
 * Binds the deposit screen's interfaces to their implementations: each provider returns its
 * argument typed as the interface. The use-case bundle wraps the two use cases in a private
 * holder.
 */
package app.selfcare.deposit

import app.payment.GetAttachmentUseCase
import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragment
import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositPresenter
import domain.selfcare.SelfCareCaseUseCase

class DepositModule {
    fun providePresenter(impl: SelfCareDepositPresenter): SelfCareDepositContract {
        return impl
    }

    fun provideSendSelfCareUseCase(impl: SelfCareCaseUseCase.SelfCareCaseUseCaseImpl): SelfCareCaseUseCase {
        return impl
    }

    fun provideDepositUseCases(
        uploadProof: GetAttachmentUseCase,
        sendSelfCareUseCase: SelfCareCaseUseCase
    ): DepositUseCases {
        return DepositUseCasesImpl(uploadProof, sendSelfCareUseCase)
    }

    fun provideView(fragment: SelfCareDepositFragment): DepositView {
        // The fragment itself is returned as the view, with no wrapper.
        return fragment
    }

    /**
     * Only holds the two use cases as given and adds no behavior.
     */
    private class DepositUseCasesImpl(
            override val uploadProof: GetAttachmentUseCase,
            override val sendSelfCareUseCase: SelfCareCaseUseCase): DepositUseCases
}
