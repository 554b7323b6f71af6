/*
 * Sales use cases plus a query fetching a transaction's proof document.
 */
package paymentproof

import offer.TransactionDocumentQuery
import selfcare.sales.SalesUseCases

interface PaymentProofUseCases: SalesUseCases {

    val transactionProofUseCase: TransactionDocumentQuery
}
