/*
 * Answers a SaleListInput by handing its fields to the transaction repository in the repository's
 * order, with the second argument fixed to true.
 */
package com.telmerio.cyclocity.vls.domain.sales.usecase.impl

import app.invoice.SaleListUseCase
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import domain.repository.TransactionRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Loads the account's sales with the input's filters, always from the server (the self-care sale
 * lists: amount disagree, payment proof, subscription proof).
 */
class LoadSalesUseCaseImpl @Inject constructor(
    private val repository: TransactionRepository
) : SaleListUseCase {

    /**
     * Nothing is filtered or mapped here: the repository's Observable is returned as is, so its
     * emissions and errors reach the caller unchanged.
     */
    override fun execute(input: SaleListUseCase.SaleListInput): Observable<List<Sale>> =
        repository.getSales(
            input.accountId,
            true,
            input.infoType,
            input.natures,
            input.saleDateAfter,
            input.status,
            input.direction
        )
}
