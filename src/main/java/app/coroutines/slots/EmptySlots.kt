package app.coroutines.slots

object EmptySlots {
    // empty array of continuations
    @JvmField
    val EMPTY_SLOTS: Array<ip.c_2<ep.o_2>?> = arrayOfNulls(0)
}
