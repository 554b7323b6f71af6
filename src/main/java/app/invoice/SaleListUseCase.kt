package app.invoice

import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import java.util.UUID

/**
 * use case for find sale list use user id and the other filters
 *
 */
interface SaleListUseCase :
    UseCase<SaleListUseCase.SaleListInput, Observable<List<Sale>>> {

    /**
     * Sale list input
     *
     * @property accountId the account id
     * @property infoType the info type
     * @property natures the natures of sales
     * @property saleDateAfter the sale date start
     * @property status the status(es) of sales
     * @property direction the direction of sales (CREDIT/ DEBIT )
     */
    data class SaleListInput(
        val accountId: UUID,
        val infoType: TypeInformation,
        val natures: List<Sale.Nature>,
        val saleDateAfter: Date?,
        val status: List<Status>,
        val direction: Direction?
    ) {
        /**
         * Each field is written out by name, in the same order as the constructor, so log lines
         * stay readable; a new field must also be added here or it will be missing from the text.
         */
        override fun toString(): String {
            return "Input(accountId=$accountId, infoType=$infoType, natures=$natures, " +
                    "saleDateAfter=$saleDateAfter, status=$status, direction=$direction)"
        }
    }
}
