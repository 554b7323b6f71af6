/*
 * Dagger module for the payment-proof screen: it maps each use-case interface to a concrete
 * implementation, groups sales loading, transaction-document retrieval and self-care case sending
 * into one PaymentProofUseCases, and binds the fragment and SelfCarePaymentProofPresenter to the
 * view and presenter interfaces. The graph must provide a SelfCarePaymentProofFragment for
 * bindView.
 */
package paymentproof

import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl
import com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment
import dagger.Module
import dagger.Provides
import app.invoice.SaleListUseCase
import domain.selfcare.SelfCareCaseUseCase
import offer.TransactionDocumentQuery

@Module
class PaymentProofModule {
    class PaymentProofUseCasesImpl(
            override val loadSalesUseCase: SaleListUseCase,
            override val transactionProofUseCase: TransactionDocumentQuery,
            override val sendCaseUseCase: SelfCareCaseUseCase
    ) : PaymentProofUseCases

    /**
     * Constructs the holder on each call, wrapping whatever instances the graph injects for the
     * three use cases.
     */
    @Provides
    fun providePaymentProofUseCases(
            loadSalesUseCase: SaleListUseCase,
            getTransactionProof: TransactionDocumentQuery,
            sendSelfCareUseCase: SelfCareCaseUseCase
    ): PaymentProofUseCases = PaymentProofUseCasesImpl(
            loadSalesUseCase,
            getTransactionProof,
            sendSelfCareUseCase
    )

    @Provides
    fun bindSendSelfCare(impl: SelfCareCaseUseCase.SelfCareCaseUseCaseImpl): SelfCareCaseUseCase = impl

    @Provides
    fun bindLoadSales(impl: LoadSalesUseCaseImpl): SaleListUseCase = impl

    @Provides
    fun bindGetTransactionProof(impl: TransactionDocumentQuery.TransactionDocumentRepositoryQuery): TransactionDocumentQuery = impl

    @Provides
    fun bindView(fragment: SelfCarePaymentProofFragment): PaymentProofView = fragment

    @Provides
    fun bindPresenter(impl: SelfCarePaymentProofPresenter): PaymentProofPresenter = impl
}
