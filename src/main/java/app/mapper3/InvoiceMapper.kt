package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Balance
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.SaleAdditionalInfo
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Status
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Transaction
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.TypeInformation
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Nature
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale

import app.mapper4.DomainMapper
import app.mapper4.SubscriptionMapper
import app.mapper4.TripMapper
import billing.balance.Balance as Balance2

/**
 * Both packages define Status, TypeInformation, SaleAdditionalInfo, Sale and Transaction, so the
 * domain versions are written with full package names. The domain Balance is imported under the
 * alias Balance2 so that it does not clash with the data Balance.
 */
object InvoiceMapper {

    /**
     * This is the only method that maps domain to data. The when has no else branch, so adding a
     * constant to the domain Status stops compilation until a matching branch is added here.
     */
    fun toDataStatus(domainStatus: com.telmerio.cyclocity.vls.domain.model.invoices.Status): Status {
        return when (domainStatus) {
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.PAID -> Status.PAID
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.REJECTED -> Status.REJECTED
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_DO -> Status.TO_DO
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.DOING -> Status.DOING
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_INVOICE -> Status.TO_INVOICE
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.PAYBACKED -> Status.PAYBACKED
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.PARTIALLY_PAYBACKED -> Status.PARTIALLY_PAYBACKED
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_CONTROL -> Status.TO_CONTROL
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.CANCELLED -> Status.CANCELLED
            com.telmerio.cyclocity.vls.domain.model.invoices.Status.UNKNOWN -> Status.UNKNOWN
        }
    }

    fun toDomainDirection(direction: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Direction): Direction =
        when (direction) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Direction.CREDIT -> Direction.CREDIT
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Direction.DEBIT -> Direction.DEBIT
        }

    fun toDomainNature(nature: Transaction.Nature?) =
        when (nature) {
            Transaction.Nature.CAUTION -> Nature.CAUTION
            Transaction.Nature.CONSUMPTION -> Nature.CONSUMPTION
            Transaction.Nature.REFUND -> Nature.REFUND
            Transaction.Nature.MIXTE -> Nature.MIXTE
            Transaction.Nature.RENEWAL -> Nature.RENEWAL
            Transaction.Nature.REGULARIZATION -> Nature.REGULARIZATION
            Transaction.Nature.SUBSCRIPTION -> Nature.SUBSCRIPTION
            null -> null
        }

    fun toDomainSaleNature(nature: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature): Sale.Nature =
        when (nature) {
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.CAUTION -> Sale.Nature.CAUTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.NEW_BADGE -> Sale.Nature.NEW_BADGE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.SUBSCRIPTION -> Sale.Nature.SUBSCRIPTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.RENEWAL -> Sale.Nature.RENEWAL
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.CONSUMPTION -> Sale.Nature.CONSUMPTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.CONSUMPTION_REDUCTION -> Sale.Nature.CONSUMPTION_REDUCTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.SUBSCRIPTION_REDUCTION -> Sale.Nature.SUBSCRIPTION_REDUCTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.RENEWAL_REDUCTION -> Sale.Nature.RENEWAL_REDUCTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.SERVICE -> Sale.Nature.SERVICE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.CREDIT_RECOVERY -> Sale.Nature.CREDIT_RECOVERY
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.DEBIT_RECOVERY -> Sale.Nature.DEBIT_RECOVERY
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.REGULARIZATION -> Sale.Nature.REGULARIZATION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.BIKE -> Sale.Nature.BIKE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.OPTION -> Sale.Nature.OPTION
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.INSURANCE -> Sale.Nature.INSURANCE
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.EQUIPMENT -> Sale.Nature.EQUIPMENT
            com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale.Nature.REFUND -> Sale.Nature.REFUND
        }

    fun toDomainSale(sale: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale): Sale =
        Sale(
            id = sale.id,
            contract = sale.contractCode,
            accountId = sale.accountId,
            subscriptionId = sale.subscriptionId,
            externalRef = sale.externalRef,
            nature = sale.nature?.let { toDomainSaleNature(it) },
            saleDate = sale.saleDate,
            amount = sale.amount / 100.0,
            direction = sale.direction?.let { toDomainDirection(it) },
            status = toDomainStatus(sale.status),
            transactionId = sale.transactionId,
            subscriptionType = sale.subscriptionType?.let { SubscriptionMapper.toDomainSubscriptionType(it) },
            saleAdditionalInfo = sale.saleAdditionalInfo?.let { toDomainSaleAdditionalInfo(it) },
            pankey = sale.pankey,
            parentId = sale.parentId,
            accountType = sale.accountType?.let { DomainMapper.mapAccountType(it) },
            paybackAmount = sale.paybackAmount / 100.0
        )

    /**
     * The type is converted first because it decides how additionalInfos is read. TRIP turns the
     * raw map into a trip object, PERIOD into a subscription period. Every other type keeps the raw
     * additionalInfos unchanged.
     */
    fun toDomainSaleAdditionalInfo(dataModel: SaleAdditionalInfo): com.telmerio.cyclocity.vls.domain.model.invoices.SaleAdditionalInfo {
        // A null type stays null here and falls through to the else branch below.
        val type = dataModel.type?.let { toDomainTypeInformation(it) }

        return when (type) {
            // For TRIP, the raw map is turned into a trip by TripMapper. A null map gives null
            // additionalInfos.
            com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.TRIP -> {
                com.telmerio.cyclocity.vls.domain.model.invoices.SaleAdditionalInfo(
                    id = dataModel.id,
                    type = type,
                    additionalInfos = dataModel.additionalInfos?.let { TripMapper.toDomainTripFromMap(it) }
                )
            }
            // For PERIOD, the raw map is turned into a subscription period by SubscriptionMapper.
            // A null map again gives null.
            com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.PERIOD -> {
                com.telmerio.cyclocity.vls.domain.model.invoices.SaleAdditionalInfo(
                    id = dataModel.id,
                    type = type,
                    additionalInfos = dataModel.additionalInfos?.let { SubscriptionMapper.toDomainSubscriptionPeriodFromMap(it) }
                )
            }
            else -> {
                // This branch covers OTHER, SUBSCRIPTION and a null type. It recomputes the type
                // from the data model, which gives the same value as type above, and passes the
                // raw additionalInfos through unchanged.
                com.telmerio.cyclocity.vls.domain.model.invoices.SaleAdditionalInfo(
                    id = dataModel.id,
                    type = dataModel.type?.let { toDomainTypeInformation(it) },
                    additionalInfos = dataModel.additionalInfos
                )
            }
        }
    }

    /**
     * Null and UNKNOWN both map to UNKNOWN, so callers always receive a non-null domain status.
     * The when lists every data constant and has no else branch, so a new data constant has to be
     * added here as well.
     */
    fun toDomainStatus(status: Status?): com.telmerio.cyclocity.vls.domain.model.invoices.Status =
        when (status) {
            Status.PAID -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.PAID
            Status.REJECTED -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.REJECTED
            Status.TO_DO -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_DO
            Status.DOING -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.DOING
            Status.TO_INVOICE -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_INVOICE
            Status.PAYBACKED -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.PAYBACKED
            Status.PARTIALLY_PAYBACKED -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.PARTIALLY_PAYBACKED
            Status.TO_CONTROL -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.TO_CONTROL
            Status.CANCELLED -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.CANCELLED
            Status.UNKNOWN -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.UNKNOWN
            null -> com.telmerio.cyclocity.vls.domain.model.invoices.Status.UNKNOWN
        }

    fun toDomainTransaction(dataModel: Transaction): com.telmerio.cyclocity.vls.domain.model.invoices.Transaction? =
        if (dataModel.createdAt == null) {
            null
        } else {
            // In this branch createdAt is known to be non-null. amount is divided by 100.0, and a
            // missing sales list becomes an empty list instead of null.
            com.telmerio.cyclocity.vls.domain.model.invoices.Transaction(
                id = dataModel.id,
                contractCode = dataModel.contractCode,
                accountId = dataModel.accountId,
                status = toDomainStatus(dataModel.status),
                nature = toDomainNature(dataModel.nature),
                amount = dataModel.amount / 100.0,
                pankey = dataModel.pankey,
                createdAt = dataModel.createdAt,
                parentId = dataModel.parentId,
                regulationId = dataModel.regulationId,
                offerId = dataModel.offerId,
                sales = dataModel.sales?.let { toDomainSales(it) } ?: emptyList(),
                paymentRef = dataModel.paymentRef,
                paybackAmount = dataModel.paybackAmount,
                paybackReason = dataModel.paybackReason
            )
        }

    fun toDomainTypeInformation(typeInformation: TypeInformation): com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation =
        when (typeInformation) {
            TypeInformation.OTHER -> com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.OTHER
            TypeInformation.PERIOD -> com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.PERIOD
            TypeInformation.SUBSCRIPTION -> com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.SUBSCRIPTION
            TypeInformation.TRIP -> com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation.TRIP
        }

    /**
     * Each of the three amounts is divided by 100.0 separately. For example, due 500, dueToControl
     * 0 and credit 75 become 5.0, 0.0 and 0.75.
     */
    fun toDomainBalance(dataModel: Balance) = Balance2(
        due = dataModel.due / 100.0,
        dueToControl = dataModel.dueToControl / 100.0,
        credit = dataModel.credit / 100.0
    )

    /**
     * Each sale is converted in order, so the result has the same size as the input. An empty list
     * gives an empty list.
     */
    fun toDomainSales(dataModelList: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale>): List<Sale> =
        dataModelList.map { toDomainSale(it) }

    /**
     * Elements without createdAt are skipped, so the result can be shorter than the input. Three
     * transactions with one missing createdAt yield two domain transactions, with their relative
     * order kept.
     */
    fun toDomainTransactions(dataModelList: List<Transaction>): List<com.telmerio.cyclocity.vls.domain.model.invoices.Transaction> {
        return dataModelList.mapNotNull { toDomainTransaction(it) }
    }

    fun toDomainSaleList(dataModelList: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Sale>): List<Sale> {
        return toDomainSales(dataModelList)
    }
}
