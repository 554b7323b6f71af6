package com.telmerio.cyclocity.vls.domain.sales

/** Why a proof (payment proof, subscription receipt) of a sale can't be had. */
sealed class SalesException : Throwable() {
    /** The sale names no transaction to fetch the payment proof of. */
    class NoTransactionId : SalesException()
    /** The sale names no subscription period to fetch the receipt of. */
    class NoPeriod : SalesException()
    /** The sale's additional infos are neither a trip nor a subscription period. */
    class BadAdditionalInfos : SalesException()
}
