package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.extensions2.exceptAt
import com.telmerio.vls.luxembourg.R.layout as LayoutRes

abstract class RecyclerViewAdapter<T>(
    private val isEmptyItemEnabled: Boolean = true
) : RecyclerView.Adapter<RecyclerViewAdapter<T>.BaseViewHolder>() {

    private var selectionMode: SelectionMode = SelectionMode.NONE

    private var filter: ((T) -> Boolean)? = null

    /**
     * Selection keyed by adapter position, not by item; sorting, filtering or replacing the list
     * keeps a position selected even when a different item lands there.
     */
    private var set = SparseBooleanArray()

    private var itemClickListener: ((View, T, Int) -> Unit)? = null

    private var onSelectedListener: ((View, T, Int) -> Unit)? = null

    private val comparator: Comparator<T> = Comparator { o1, o2 -> compareItems(o1, o2) }

    /**
     * Dispatches the diff results to this adapter.
     */
    private val updateCallback by lazy { AdapterListUpdateCallback(this) }

    fun getSelectedItems(): List<T> {
        val selectedItems = mutableListOf<T>()
        for (i in 0 until set.size()) {
            if (set.valueAt(i)) {
                selectedItems.add(getItem(set.keyAt(i)))
            }
        }
        return selectedItems
    }

    /**
     * Returns the first selected position.
     *
     * Will return -1 if not selection has been made
     */
    fun getFirstSelectedPosition(): Int {
        val index = set.indexOfValue(true)
        return if (index != -1) set.keyAt(index) else -1
    }

    /**
     * Maps each adapter position to the index of its item in [list].
     */
    private val itemPositions: SparseIntArray = SparseIntArray()

    /**
     * Sorted items, before filtering.
     */
    private var list: List<T> = emptyList()

    /**
     * Returns a list of the currently visible items, filtered and sorted.
     */
    fun getVisibleItems(): List<T> {

        val size = itemPositions.size()
        val visibleItems = ArrayList<T>(size)

        for (i in 0 until itemPositions.size()) {
            val position = itemPositions.keyAt(i)
            val indexInFilteredItems = itemPositions.get(position, -1)
            if (indexInFilteredItems != -1) {
                visibleItems.add(list[indexInFilteredItems])
            } else {
                throw AssertionError("unreachable statement")
            }
        }

        return visibleItems
    }

    protected open fun createSnapshot(): Snapshot<T> = Snapshot(this)

    protected open fun createDiffCallback(oldSnapshot: Snapshot<T>): SnapshotDiffCallback<T>
            = SnapshotDiffCallback(this, oldSnapshot, createSnapshot())

    protected open fun getChangePayload(oldItem: T, newItem: T): Any? = null

    /**
     * Returns the sorted items, ignoring the [filter].
     */
    protected fun getItems(): List<T> = list

    /**
     * Maps the visible items of [list] to their positions and dispatches
     * the changes against [oldSnapshot].
     */
    protected fun applyChanges(oldSnapshot: Snapshot<T>) {

        itemPositions.clear()

        var needSetDataChanged = false

        // Drop selections that are out of range of the new list
        val visibleCount = list.count { filter?.invoke(it) ?: true }
        if (set.hasKeyAbove(visibleCount - 1)) {
            set = set.copyKeysUpTo(visibleCount - 1)
            // The diff cannot express dropped selections, so a full rebind follows the dispatched
            // updates.
            needSetDataChanged = true
        }

        var filteredItems: Iterable<IndexedValue<T>> = list.withIndex()
        val itemFilter = this.filter
        if (itemFilter != null) {
            filteredItems = filteredItems.filter { itemFilter(it.value) }
        }

        // Map items to their new positions
        fillPositions(filteredItems, itemPositions)

        // Apply for updates and dispatch them
        val result = DiffUtil.calculateDiff(createDiffCallback(oldSnapshot), false)
        result.dispatchUpdatesTo(updateCallback)

        if (needSetDataChanged) {
            notifyDataSetChanged()
        }

    }

    /**
     * Despite the names, this counts visible items, not selections: an adapter whose filter hides
     * every item is empty even if the list is not.
     */
    fun isEmpty(): Boolean = getSelectedCount() == 0

    /**
     * Sorts the given items with [compareItems] and updates the adapter
     * through a diff of [Snapshot]s, applying [filter] if set.
     *
     * Override #onBindViewHolder(ViewHolder, int, List) to apply smaller
     * updates to the view.
     */
    open fun setItems(list: List<T>?) {
        // The snapshot must be taken before list changes, since it reads the current positions and
        // list.
        val oldSnapshot = createSnapshot()
        // Null clears the adapter; sorting is stable, so with the default compareItems returning 0
        // the input order is kept.
        this.list = list?.sortedWith(comparator) ?: emptyList()
        applyChanges(oldSnapshot)
    }

    /** Called with the item and its position each time a row becomes selected. */
    fun setOnItemSelectionListener(listener: (T, Int) -> Unit) {
        onSelectedListener = { _, item, position -> listener(item, position) }
    }

    fun setItemClickListener(listener: ((View, T, Int) -> Unit)?) {
        this.itemClickListener = listener
    }

    fun clearItems() {
        setItems(null)
    }

    /**
     * Whether an item is selected or not, according to the list position
     * passed in parameter.
     */
    fun isSelected(i: Int): Boolean {
        return set.get(i, false)
    }

    fun setSelectionMode(selectionMode: SelectionMode) {
        this.selectionMode = selectionMode
    }

    /**
     * Returns the number of visible items.
     */
    fun getSelectedCount(): Int {
        // Returns the count of visible items after filtering, not the number of selected
        // positions.
        return itemPositions.size()
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int {
        // When no item is visible, a single empty row is shown if isEmptyItemEnabled is set,
        // otherwise nothing; positions then never reach getItem.
        return if (isEmpty()) (if (isEmptyItemEnabled) 1 else 0) else itemPositions.size()
    }

    protected open fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        return EmptyViewHolder(inflate(LayoutRes.empty_item, parent))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val holder = when (viewType) {
            EMPTY_VIEW_TYPE -> createEmptyViewHolder(parent, viewType)
            else -> createItemViewHolder(parent, viewType)
        }

        return holder
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder

    override fun getItemViewType(position: Int): Int {

        if (isEmpty()) return EMPTY_VIEW_TYPE

        return ITEM_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        when (holder) {
            is EmptyViewHolder -> {
                holder.bind()
            }
            is ItemViewHolder -> {
                val item = getItem(position)
                holder.bind(item, position)
                holder.itemView.isActivated = isSelected(position)
                // The listener reads the holder's current position and item at click time, so
                // rows shifted without a rebind act on their current position.
                holder.itemView.setOnClickListener {
                    val position = holder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(position)
                    if (isSelected(position)) {
                        // Clicking a selected row deselects it unless the mode is MANDATORY, which
                        // keeps at least the clicked item selected.
                        deselectPosition(position)
                    } else {
                        selectPosition(position)
                        // Fires only when a row goes from unselected to selected;
                        // itemClickListener below fires on every click.
                        onSelectedListener?.invoke(holder.itemView, item, position)
                    }

                    itemClickListener?.invoke(holder.itemView, item, position)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {

        when {
            holder !is ItemViewHolder -> super.onBindViewHolder(holder, position, payloads)
            // Payloads come from getChangePayload; without any, the full bind runs through the
            // base overload.
            payloads.isNotEmpty() -> {
                val item = getItem(position)
                holder.bindWithPayloads(item, position, payloads)
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }

    }

    open fun getItem(position: Int): T {

        val indexInList = itemPositions.get(position, -1)

        // An unmapped position gives index -1, so list access throws; use getItemOrNull when the
        // position may be stale.
        return list[indexInList]

    }

    fun getItemOrNull(position: Int): T? {

        val indexInList = itemPositions.get(position, -1)

        return list.getOrNull(indexInList)

    }

    fun deselect() {
        // Iterates backwards because delete shifts the indices of later entries.
        for (i in (0 until set.size()).reversed()) {
            if (set.valueAt(i)) {
                val key = set.keyAt(i)
                set.delete(key)
                notifyItemChanged(key)
            }
        }
    }

    fun deselectPosition(i: Int): Boolean {

        if (selectionMode == SelectionMode.MANDATORY) return false

        // An absent key reads as false, so deselecting an unselected position returns false
        // without notifying.
        if (!set.get(i)) return false

        set.delete(i)
        notifyItemChanged(i)

        return true

    }

    /**
     * Select item.
     * If the selection mode is set to [SelectionMode.SINGLE] or
     * [SelectionMode.MANDATORY], then it deselect all other items.
     * If the selection mode is set to [SelectionMode.NONE], then won't do
     * anything.
     *
     * @param i
     * @return True if item is selected, false otherwise
     */
    fun selectPosition(i: Int): Boolean {

        if (set.get(i)) return false

        // When using SINGLE selection mode, deselect other items
        if (selectionMode == SelectionMode.SINGLE || selectionMode == SelectionMode.MANDATORY) {
            // Deletes while iterating by index, which shifts the following entries; with at most
            // one selection in SINGLE or MANDATORY, only one entry is removed per call.
            for (k in 0 until set.size()) {
                val key = set.keyAt(k)
                if (set.get(key) && key != i) {
                    set.delete(key)
                    notifyItemChanged(key)
                }
            }
        }

        if (selectionMode != SelectionMode.NONE) {
            set.put(i, true)
            notifyItemChanged(i)
            return true
        }

        return false
    }

    /**
     * Same as selectPosition but sends no notifyItemChanged, so the caller must refresh the
     * affected rows.
     */
    fun selectPositionSilently(i: Int): Boolean {

        if (set.get(i)) return false

        // When using SINGLE selection mode, deselect other items
        if (selectionMode == SelectionMode.SINGLE || selectionMode == SelectionMode.MANDATORY) {
            for (k in 0 until set.size()) {
                val key = set.keyAt(k)
                if (set.get(key) && key != i) {
                    set.delete(key)
                }
            }
        }

        if (selectionMode != SelectionMode.NONE) {
            set.put(i, true)
            return true
        }

        return false
    }

    // region snapshots

    /**
     * Snapshots contain information about [RecyclerViewAdapter] prior to setting
     * the updated list.
     *
     * @param adapter
     */
    protected open class Snapshot<T>(adapter: RecyclerViewAdapter<T>) {

        /**
         * Counts the empty row too: an empty adapter with the empty item enabled has count 1 and
         * no items.
         */
        val count: Int = adapter.itemCount
        val empty: Boolean = adapter.isEmpty()
        val items: SparseArray<T>

        init {
            val positions: SparseIntArray = adapter.itemPositions
            val size = positions.size()
            val items = adapter.list
            val itemsArray = SparseArray<T>(size)

            for (i in 0 until size) {
                val position = positions.keyAt(i)
                val indexInList = positions.get(position, -1)
                val item = when {
                    indexInList != -1 -> items[indexInList]
                    else -> throw AssertionError("unreachable statement")
                }

                itemsArray.put(position, item)
            }

            this.items = itemsArray
        }

    }

    protected open class SnapshotDiffCallback<T>(
        private val adapter: RecyclerViewAdapter<T>,
        private val oldSnapshot: Snapshot<T>,
        private val newSnapshot: Snapshot<T>
    ) : DiffUtil.Callback() {

        /**
         * Sizes include the empty row, so the diff turns the placeholder into real rows as a
         * change of one position plus insertions.
         */
        final override fun getOldListSize(): Int = oldSnapshot.count

        final override fun getNewListSize(): Int = newSnapshot.count

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when {
            // both empty
            oldSnapshot.empty && newSnapshot.empty -> true
            // only one of them empty: the empty row is no item, so it is removed and the items inserted
            oldSnapshot.empty || newSnapshot.empty -> false
            // else
            else -> {
                // Check if items are the same according to the built-in
                // function
                val oldItem = oldSnapshot.items.get(oldItemPosition)
                val newItem = newSnapshot.items.get(newItemPosition)

                when {
                    oldItem != null && newItem != null -> adapter.areItemsTheSame(
                        oldItem,
                        newItem
                    )
                    // Only one side has an item at that position, which cannot happen when both
                    // snapshots are non-empty.
                    oldItem != null || newItem != null -> throw AssertionError()
                    else -> true
                }
            }
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            when {
                // both empty
                oldSnapshot.empty && newSnapshot.empty -> null
                // only one of them empty
                oldSnapshot.empty || newSnapshot.empty -> throw AssertionError("unreachable statement")
                // else
                else -> {
                    val oldItem = oldSnapshot.items.get(oldItemPosition)
                    val newItem = newSnapshot.items.get(newItemPosition)
                    when {
                        oldItem != null && newItem != null ->
                            adapter.getChangePayload(oldItem, newItem)
                        else -> throw AssertionError()
                    }
                }
            }

        /**
         * Asks the adapter whether the old and the new item at the given
         * positions have the same contents.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when {
            // both are empty, treat them as same
            oldSnapshot.empty && newSnapshot.empty -> true
            // only one is empty
            oldSnapshot.empty != newSnapshot.empty -> false
            // both not empty
            else -> {
                val oldItem = oldSnapshot.items.get(oldItemPosition)
                val newItem = newSnapshot.items.get(newItemPosition)
                when {
                    // if both are non-null
                    oldItem != null && newItem != null -> adapter
                        .areContentsTheSame(oldItem, newItem)
                    // only one is null
                    oldItem != null || newItem != null -> false
                    // both are null, treat them equal
                    else -> true
                }
            }
        }

    }

    /**
     * Default compares with equals; the default areItemsTheSame uses identity, so equal copies
     * count as different items.
     */
    protected open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    /**
     * Returning 0 for every pair leaves items in insertion order after sorting.
     */
    protected open fun compareItems(lhs: T, rhs: T): Int = 0

    protected open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem === newItem

    /**
     * Hides the items that do not match the [filter].
     */
    fun setFilter(filter: ((T) -> Boolean)?) {
        val oldSnapshot = createSnapshot()
        this.filter = filter
        applyChanges(oldSnapshot)
    }
    // endregion

    // region helper

    /**
     * Returns the position of the first visible item that matches the
     * [predicate], or -1 if it is not found.
     */
    fun indexOfFirst(predicate: (T) -> Boolean): Int {

        val viewPositions = itemPositions
        val size = viewPositions.size()

        for (i in 0 until size) {

            val indexInList = viewPositions.valueAt(i)
            val item = list[indexInList]

            if (predicate(item)) {
                return viewPositions.keyAt(i)
            }

        }

        return -1
    }

    /**
     * Returns the positions of all visible items that fulfill the
     * [predicate].
     */
    fun findPositions(predicate: (T) -> Boolean): List<Int> {

        val positions = ArrayList<Int>()
        val viewPositions = itemPositions
        val size = viewPositions.size()

        for (i in 0 until size) {

            val indexInList = viewPositions.valueAt(i)
            val item = list[indexInList]

            if (predicate(item)) {
                positions.add(viewPositions.keyAt(i))
            }

        }

        return positions
    }

    /**
     * Whether any visible item matches the [predicate].
     */
    fun hasItem(predicate: (T) -> Boolean): Boolean {

        for (i in 0 until itemPositions.size()) {
            val indexInList = itemPositions.valueAt(i)
            if (predicate(list[indexInList])) {
                return true
            }
        }

        return false
    }

    /**
     * Select items that match the predicate
     *
     * @param predicate
     */
    fun selectWhere(predicate: (T) -> Boolean) {

        // In SINGLE mode only the first match is selected; MANDATORY also allows one selection but
        // keeps looping, so the last match wins.
        val single = selectionMode == SelectionMode.SINGLE

        for (i in 0 until itemPositions.size()) {
            val position = itemPositions.keyAt(i)
            val itemIndex = itemPositions.get(position, -1)
            if (itemIndex != -1 && predicate(list[itemIndex])) {
                selectPosition(position)
                if (single) return
            }
        }

    }

    /**
     * Removes the item at [index] of [list] and call [setItems]
     */
    protected fun removeItemAtIndex(index: Int) {
        // Index is into the sorted, unfiltered list; removeItemAt converts from an adapter
        // position first.
        setItems(list.exceptAt(index))
    }

    fun removeItemAt(position: Int) {
        val itemIndex = itemPositions.get(position, -1)
        // Positions not visible are ignored.
        if (itemIndex != -1) removeItemAtIndex(itemIndex)
    }

    /**
     * Add [item] to current items and call [setItems]
     *
     * @param item
     */
    fun addItem(item: T) {
        // The new item is placed by sorting in setItems, not at the end.
        setItems(list + item)
    }

    /**
     * Add [item] before the current items and call [setItems] (the mail screen lists new
     * attachments first).
     */
    fun prependItem(item: T) {
        setItems(listOf(item) + list)
    }

    /**
     * Add [items] to current items and call [setItems]
     *
     * @param items
     */
    fun addItems(items: Collection<T>) {
        setItems(list + items)
    }

    /**
     * Add [items] to current items and call [setItems]
     *
     * @param items
     */
    fun addItemsArray(items: Array<T>) {
        setItems(list + items)
    }

    /**
     * Remove [item] from current items and call [setItems]
     *
     * @param item
     */
    fun removeItem(item: T) {
        // Removes only the first element equal to item.
        setItems(list - item)
    }

    /**
     * Throws when nothing is selected, since -1 maps to no item.
     */
    fun getSelectedItem(): T = getItem(getFirstSelectedPosition())

    fun getSelectedItemOrNull(): T? = getItemOrNull(getFirstSelectedPosition())

    fun hasSelection(): Boolean = getFirstSelectedPosition() != -1
    // endregion

    /**
     * Inflate view through [LayoutInflater] and given the parent [ViewGroup].
     *
     * @param resource
     * @param root
     * @param attachToRoot
     * @return
     */
    protected fun inflate(resource: Int, root: ViewGroup, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(root.context).inflate(resource, root, attachToRoot)
    }

    protected open fun fillPositions(
        filteredItemList: Iterable<IndexedValue<T>>,
        itemPositions: SparseIntArray
    ) {

        // Adapter positions are dense from 0 across filtered items; for list [a, b, c] with b
        // hidden, positions 0 and 1 map to indices 0 and 2.
        for ((position, indexedItem) in filteredItemList.withIndex()) {
            val indexInFilteredItems = indexedItem.index
            // append is valid only because positions arrive in increasing order.
            itemPositions.append(position, indexInFilteredItems)
        }

    }

    fun SparseBooleanArray.hasKeyAbove(value: Int): Boolean {
        for (i in 0 until size()) {
            if (keyAt(i) > value) {
                return true
            }
        }
        return false
    }

    /**
     * Copies the entries whose key is not greater than [value].
     */
    fun SparseBooleanArray.copyKeysUpTo(value: Int): SparseBooleanArray {
        val array = SparseBooleanArray()
        for (i in 0 until size()) {
            val key = keyAt(i)
            if (key <= value) {
                array.put(key, get(key))
            }
        }
        return array
    }

    companion object {
        const val ITEM_VIEW_TYPE = 2
        /**
         * Negative so it cannot clash with item view types that subclasses might return.
         */
        const val EMPTY_VIEW_TYPE = -1
    }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Item holder
     */
    abstract inner class ItemViewHolder(view: View) : BaseViewHolder(view) {

        abstract fun bind(item: T, position: Int)

        open fun bindWithPayloads(item: T, position: Int, payloads: List<Any>) {
            bind(item, position)
        }

    }

    /**
     * Empty item holder
     */
    open inner class EmptyViewHolder(view: View) : BaseViewHolder(view) {

        open fun bind() = Unit

    }

}
