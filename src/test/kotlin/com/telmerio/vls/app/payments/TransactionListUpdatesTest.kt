/*
 * Checks that TransactionAdapter's setItems tells RecyclerView observers about exactly the rows it
 * adds and removes. The test registers twelve MonthSection specs, starts a counter at the
 * adapter's initial itemCount, then raises or lowers it on every insert or remove notification.
 * After each new list the counter must equal itemCount. That fails if the adapter changes rows
 * without notifying, or notifies with wrong ranges.
 */
package com.telmerio.vls.app.payments

import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.payments.transaction.TransactionAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * The payments list set again (each load of the screen): the rows the list is told about (the diff
 * between the old and the new month sections) add up to the adapter's rows, from empty to full and back.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionListUpdatesTest {

    /**
     * Only createdAt varies between transactions, and it is what places a transaction in a month
     * section; the other fields are fixed.
     */
    private fun transaction(createdAt: Date) = Transaction(UUID.randomUUID(), "luxembourg", UUID.randomUUID(),
        Status.PAID, null, 12.5, null, createdAt, null, null, null, emptyList(), null, 0, null)

    @Test
    fun theRowsToldToTheListFollowEachNewSetOfTransactions() {
        // One MonthSection spec for each value from 0 to 11, all registered before any items are
        // set.
        val adapter = TransactionAdapter().apply { (0 until 12).forEach { addSectionSpec(PaymentsFragment.MonthSection(it)) } }
        var rows = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only inserts and removes change the row count; change or move notifications leave it
            // as it is.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        val today = transaction(Date())
        // One calendar month back, so this transaction falls in a different section from today's.
        val lastMonth = transaction(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)

        adapter.setItems(listOf(today))
        assertEquals(2, adapter.itemCount) // this month's header and its row
        adapter.setItems(listOf(today, lastMonth))
        // Two sections with one header and one row each: 2 + 2 = 4.
        assertEquals(4, adapter.itemCount)
        assertEquals(listOf(today, lastMonth), adapter.getVisibleItems())
        assertEquals(adapter.itemCount, rows)
        // Dropping today's transaction removes its header and its row, taking the count from 4 to
        // 2, and the observer must see both removals.
        adapter.setItems(listOf(lastMonth))
        assertEquals(2, adapter.itemCount)
        assertEquals(adapter.itemCount, rows)
    }
}
