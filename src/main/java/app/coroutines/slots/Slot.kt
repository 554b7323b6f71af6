package app.coroutines.slots

/**
 * F is the owner passed to tryAcquire and takeWaiters; SlotAllocator passes itself.
 */
abstract class Slot<F : Any?> {
    /**
     * Attempt to allocate implementation-specific slot to be used by resource.
     * This method is invoked on the corresponding [SlotAllocator] and can use
     * slot allocator's lock to synchronize.
     * @return `false` if slot can't be allocated at the moment.
     */
    abstract fun tryAcquire(flow: F): Boolean

    /**
     * This method is invoked when this slot is freed by [SlotAllocator.freeSlot].
     * The continuations it returns are resumed by [SlotAllocator.freeSlot].
     */
    abstract fun takeWaiters(flow: F): Array<ip.c_2<ep.o_2>?>
}
