package app.coroutines.slots

import kotlin.Result
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.e_2

/**
 * An allocator for [Slot] instances.
 *
 * A slot allocator can be used to manage a set of "slots", which are allocated and freed dynamically.
 */
abstract class SlotAllocator<S : Slot<in SlotAllocator<*>>> {
    /**
     * Created with two entries on first allocation; it only grows by doubling and never shrinks.
     */
    private var slots: Array<S?>? = null // allocated slots
    private var count = 0      // number of allocated (!free) slots
    private var nextIndex = 0  // next free slot index for allocation
    private var subscriptionCount: c_2<Int>? = null

    /**
     * Returns a free slot and allocates it, doubling the slot array when all slots are in use.
     */
    protected fun allocateSlot(): S {
        // Captured under the lock so the call after the lock uses the same reference.
        var subscriptionCount: c_2<Int>?
        val slot = synchronized(this) {
            var slots = this.slots ?: createSlotArray(2).also { this.slots = it }
            // When every entry is taken, the array doubles (2 to 4 to 8); copyOf fills the new
            // entries with null.
            if (count >= slots.size) {
                slots = slots.copyOf(slots.size * 2).also { this.slots = it }
            }
            subscriptionCount = this.subscriptionCount
            var index = nextIndex
            var slot: S?
            while (true) {
                slot = slots[index]
                if (slot == null) {
                    slot = createSlot()
                    slots[index] = slot
                }
                // advance to the next index, wrapping around at the end of the array
                if (++index >= slots.size) index = 0
                // try acquire it, return if successful
                if (slot.tryAcquire(this)) break
            }
            // The next search starts just after the acquired slot, spreading allocations around
            // the array.
            nextIndex = index
            count++
            slot!!
        }
        // Runs outside the lock with +1, using the reference read inside it.
        subscriptionCount?.let { e_2.d(it, 1) }
        return slot
    }

    /**
     * Creates an array of the given [size] to be used as a slot array.
     */
    protected abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Creates a slot to be used in the slot array.
     */
    protected abstract fun createSlot(): S

    /**
     * Releases a slot and resumes the continuations it was holding.
     */
    protected fun freeSlot(slot: S) {
        val subscriptionCount: c_2<Int>?
        val toBeResumed = synchronized(this) {
            count-- // decrement the number of allocated slots
            subscriptionCount = this.subscriptionCount
            // With nothing allocated, the search restarts at index 0.
            if (count == 0) nextIndex = 0 // reset nextIndex when there are no more allocated slots
            slot.takeWaiters(this)
        }
        // Resume resumable continuations outside of this synchronized part
        for (c in toBeResumed) c?.resumeWith(Result.success(ep.o_2.a))
        subscriptionCount?.let { e_2.d(it, -1) }
    }

    /**
     * Returns the total number of allocated slots.
     */
    protected fun getCount(): Int {
        return count
    }

    protected fun getSlots(): Array<S?>? {
        return slots
    }
}
