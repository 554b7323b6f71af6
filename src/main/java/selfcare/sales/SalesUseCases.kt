/*
 * Groups the sale-list and self-care case use cases the sales presenter calls.
 */
package selfcare.sales

import app.invoice.SaleListUseCase
import domain.selfcare.SelfCareCaseUseCase

interface SalesUseCases {
    val sendCaseUseCase: SelfCareCaseUseCase
    val loadSalesUseCase: SaleListUseCase
}
