/*
 * Provides the graph's Activity as TransactionDetailActivity; the cast throws for any other
 * activity type.
 */
package com.telmerio.vls.app.payments.transaction

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
object ActivityModule {

    @Provides
    fun toTransactionDetailActivity(activity: Activity): TransactionDetailActivity =
        activity as TransactionDetailActivity
}
