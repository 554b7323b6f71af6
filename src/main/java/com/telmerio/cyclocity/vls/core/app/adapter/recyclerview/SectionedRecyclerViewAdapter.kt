/*
 * Groups a flat, filtered item list into sections. Each section comes from a spec
 * (ExpandableGroup) that claims the items it matches, and a SectionState that tracks the section's
 * header position, item count and item rows. fillPositions rebuilds every SectionState in spec
 * order and records which adapter row shows which item index. The count, id, view-type and bind
 * overrides read those states to place one header row per section among the item rows, or none
 * when headers are hidden. Collapsing goes through toggleSection, which takes a snapshot before
 * changing the expand flag so that SectionDiffCallback can compare the old and new row layouts.
 */
package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import app.ui.list.ExpandableGroup
import app.ui.list.ExpandableItem
import kotlin.collections.IndexedValue as IndexedItem

abstract class SectionedRecyclerViewAdapter<T> constructor(
    private val canCollapseSection: Boolean = false,
    private val hideSectionIfSingle: Boolean = false
) : RecyclerViewAdapter<T>(!canCollapseSection) {


    /**
     * Used as the only spec when no spec was added. It then takes every item into a single
     * section.
     */
    private val defaultSectionSpec = MatchAllSectionSpec<T>()
    /**
     * Set by fillPositions. When true, header rows are counted nowhere: not in getItemCount,
     * getItemId or getItemViewType.
     */
    private var sectionsHidden = false
    /**
     * Order matters: fillPositions gives each item to the first spec here that matches it.
     */
    private val sectionSpecs: ArrayList<ExpandableGroup<T>> = ArrayList()
    /**
     * Rebuilt on each fill and keyed by spec. Insertion order follows spec order, and sections
     * that got neither header info nor items have no entry.
     */
    private val sections = LinkedHashMap<ExpandableGroup<T>, SectionState>()

    /**
     * True only when sections can collapse and their headers are visible. Otherwise every item
     * stays shown.
     */
    private val doNotExpand: Boolean
        get() = canCollapseSection && !sectionsHidden

    private fun addSection(
        section: ExpandableItem, sectionSpec: ExpandableGroup<T>,
        hideSection: Boolean, previousSection: SectionState?
    ): SectionState {
        val id = section.id
        // Section ids must be unique across the states built in one fill, because toggleSection
        // and getItemId rely on them.
        if (sections.values.any { it.id == id }) throw SectionedRecyclerViewException("duplicate section ID: $id")
        val state = SectionState(section, sectionSpec, hideSection, previousSection)
        sections[sectionSpec] = state
        return state
    }

    private fun updateSectionCollapse(sectionSpec: ExpandableGroup<T>): Boolean {
        val oldExpandState: Boolean = sectionSpec.isExpanded
        // With collapsing active, this flips the current flag. Otherwise the result is forced to
        // expanded; for example, a collapsed spec becomes expanded.
        val isExpandItem: Boolean = !doNotExpand || !oldExpandState
        if (isExpandItem != oldExpandState) {
            // The snapshot is taken before the flag changes, so it still describes the old layout
            // for the diff.
            val snapshot = createSnapshot()
            sectionSpec.setExpanded(isExpandItem)
            applyChanges(snapshot)
        }

        return isExpandItem
    }

    /**
     * Empty rows bind nothing. Header rows look up their section by start position; all other rows
     * go to the base item binding.
     */
    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> {; }
            is SectionViewHolder -> {
                val section = getSectionAtPosition(position)
                holder.bindSection(section)
            }
            else -> super.onBindViewHolder(holder, position)
        }

    }


    /**
     * Header view types are handled here first; any other type falls back to the base adapter.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        EMPTY_ITEM -> createEmptySectionViewHolder(parent, viewType)

        SECTION -> {
            createSectionViewHolder(parent, viewType)
        }

        else -> super.onCreateViewHolder(parent, viewType)
    }

    /*
     * Subclasses may override this to supply their own empty view holder
     */
    open fun createEmptySectionViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder = EmptyViewHolder(View(parent.context))

    /**
     * A linear scan over the sections; only header rows, which sit at a start position, resolve.
     * Any other position throws.
     */
    protected fun getSectionAtPosition(position: Int): ExpandableItem {
        for (entry in sections.entries) {
            val state = entry.value
            if (state.getStartPosition() == position) {
                return state.section
            }
        }
        throw SectionedRecyclerViewException("Section position does not match")
    }

    /**
     * Only sections that exist after the last fill are searched. An item that matches none of them
     * throws.
     */
    protected fun getSectionForItem(item: T): ExpandableItem {
        for (entry in sections.entries) {
            val spec = entry.key
            val state = entry.value
            // The map keeps the spec order of fillPositions, so an item matching several specs
            // resolves to the section it was bucketed into.
            if (spec.matches(item)) {
                return state.section
            }
        }
        throw SectionedRecyclerViewException("Section of item does not exist")
    }

    abstract fun createSectionViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder
    
    /**
     * By default this returns the base adapter's id. Subclasses override it to give items stable
     * ids.
     */
    open fun getStableItemId(position: Int, item: T): Long = super.getItemId(position)

    /**
     * Header rows get an id derived from their section id. Every other position asks
     * getStableItemId with the item there.
     */
    final override fun getItemId(position: Int): Long {
        if (!sectionsHidden) {
            for (state in sections.values) {
                if (state.getStartPosition() == position) {
                    // section ids carry a fixed bit pattern to keep them apart from item ids
                    return state.id.toLong() or 0x5ec7100100000000L
                }
            }
        }
        return getStableItemId(position, getItem(position))
    }


    final override fun getItemViewType(position: Int): Int {
        if (!sectionsHidden) {
            for (sectionState in sections.values) {
                if (sectionState.getStartPosition() == position) {
                    // Sections whose item is marked default still occupy a row, but it is created
                    // as an empty view holder.
                    return if (sectionState.hasHeaderSection) SECTION else EMPTY_ITEM
                }
            }
        }
        return super.getItemViewType(position)
    }


    /**
     * Adds one row per section, which holds its header, unless headers are hidden.
     */
    final override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (!sectionsHidden) (count + sections.size) else count
    }

    /*
     * Toggles section collapse status, not visual status
     * Return true if the section must be visually expanded, false if not
     */
    fun toggleSection(section: ExpandableItem): Boolean {
        if (doNotExpand) {
            val id: Int = section.id
            // The spec is found through the section id, so a toggle only works on sections built
            // by the current fill.
            val sectionGroup = sections.entries.firstOrNull { it.value.id == id }?.key

            if (sectionGroup != null) {
                updateSectionCollapse(sectionGroup)
            } else {
                Log.w(TAG, "Could not fin section with ID $id")
            }

            // This reports the flag of the passed section item, not the value returned by
            // updateSectionCollapse.
            return section.isExpanded
        } else {
            // When sections cannot collapse or headers are hidden, everything is always shown.
            return true
        }
    }

    override fun createSnapshot(): SectionSnapshot<T> {
        return SectionSnapshot(this)
    }

    override fun createDiffCallback(oldSnapshot: Snapshot<T>): SectionDiffCallback<T> {
        // The old snapshot must come from createSnapshot. The new one reflects the state at this
        // call, so it has to follow the refill.
        return SectionDiffCallback(this, oldSnapshot as SectionSnapshot<T>, createSnapshot())
    }


    override fun fillPositions(filteredItemList: Iterable<IndexedItem<T>>, itemPositions: SparseIntArray) {
        var itemList = filteredItemList
        // All states are rebuilt, so positions from an earlier fill never carry over.
        sections.clear()
        val specs = if (this.sectionSpecs.isEmpty()) listOf(defaultSectionSpec) else this.sectionSpecs

        // Each spec takes its matches from what earlier specs left. For example, with specs "even"
        // then "all" and items 1, 2, 3, the first gets 2 and the second gets 1 and 3. Items no
        // spec matches are dropped.
        val buckets = specs.map { spec ->
            val sectionInfo = spec.getItemInfo()
            val sectionList = mutableListOf<IndexedItem<T>>()
            val remaining = mutableListOf<IndexedItem<T>>()
            itemList.forEach { item ->
                if (spec.matches(item.value))
                    sectionList += item
                else
                    remaining += item
            }
            itemList = remaining

            Triple(spec, sectionInfo, sectionList as List<IndexedItem<T>>)
        }

        // Do not show header when there is only one section
        val numberOfSections = buckets.count {
            (it.second != null) || it.third.isNotEmpty()
        }
        // This count equals the number of SectionStates built below, so hidden headers mean at
        // most one section.
        val hideHeaders = hideSectionIfSingle && (numberOfSections <= 1)
        // Same rule as the doNotExpand property, but computed from the new hideHeaders before
        // sectionsHidden is set.
        val doNotExpand = canCollapseSection && !hideHeaders
        sectionsHidden = hideHeaders

        var lastSectionState: SectionState? = null
        for ((spec, sectionInfo, itemList) in buckets) {
            // Without header info from the spec, the section is created from its first item. An
            // empty spec with no info then gets no section.
            var sectionState = sectionInfo?.let { addSection(it, spec, hideHeaders, lastSectionState) }
            // Collapsed sections still count their items but take no rows.
            val showItems = !doNotExpand || spec.isExpanded

            for ((position, item) in itemList) {
                if (sectionState == null) {
                    sectionState = addSection(spec.createItem(item), spec, hideHeaders, lastSectionState)
                }
                sectionState.incrementItemCount()
                if (showItems) {
                    // Maps the next row after the header to the item's index in the filtered list.
                    // For example, a section starting at 0 puts its two items at rows 1 and 2.
                    itemPositions.append(sectionState.computePosition(), position)
                }
            }
            if (sectionState != null) {
                lastSectionState = sectionState
            }
        }
    }

    abstract inner class SectionViewHolder(view: View) : BaseViewHolder(view) {
        abstract fun bindSection(section: ExpandableItem)
    }

    inner class EmptyViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Each call returns a new ExpandableItem, so the default section is created and counted even
     * when no items match.
     */
    private class MatchAllSectionSpec<T> : ExpandableGroup<T>() {
        override fun getItemInfo(): ExpandableItem? =
            ExpandableItem()
        override fun matches(item: T): Boolean = true
    }

    /**
     * Tracks where one section's header and items fall among the adapter rows. The positions are
     * chained from the previous section.
     */
    private class SectionState(
        val section: ExpandableItem,
        private val sectionSpec: ExpandableGroup<*>,
        private val isHeaderHidden: Boolean,
        previousSection: SectionState?
    ) : ExpandableItem.Delegate {
        val id: Int = section.id
        val hasHeaderSection: Boolean = !section.isDefault
        /**
         * The section after the last row of the previous section. If that section has no item
         * rows, it starts after the previous header instead. For example, a previous section at 0
         * with items at 1 and 2 gives a start of 3; the same section collapsed gives 1.
         */
        private val startPosition = when (previousSection) {
            null -> 0
            else -> when (val lastPosition = previousSection.lastPosition) {
                -1 -> adjustForHeader(previousSection.getStartPosition())
                else -> adjustForHeader(lastPosition)
            }
        }

        private var firstPosition = -1
        private var lastPosition = -1
        private var count = 0

        init {
            // Registers this state as the section item's delegate, supplying its expanded state
            // and item count.
            section.delegate = this
        }

        private fun adjustForHeader(position: Int): Int {
            return if (isHeaderHidden) position else position + 1
        }

        /**
         * Each call hands out the next item row. The first call returns the row after the header
         * (or the start itself when headers are hidden), and later calls return the last row plus
         * one.
         */
        fun computePosition(): Int {
            var position = lastPosition
            if (position == -1) {
                position = adjustForHeader(getStartPosition())
                lastPosition = position
                firstPosition = lastPosition
            } else {
                lastPosition = position + 1
                position++
            }
            return position
        }

        fun getStartPosition(): Int = startPosition
        /**
         * With hidden headers a section always reports as expanded, because it cannot be
         * collapsed.
         */
        override fun isExpanded(): Boolean = isHeaderHidden || sectionSpec.isExpanded

        override fun getItemCount(): Int = count

        fun incrementItemCount() {
            count++
        }

    }

    /**
     * Captures whether headers were hidden and which header item sat at each start position, so
     * the diff can tell header rows from item rows.
     */
    protected open class SectionSnapshot<T>(adapter: SectionedRecyclerViewAdapter<T>) : Snapshot<T>(adapter) {
        val isSectionsHidden : Boolean = adapter.sectionsHidden
        val sections : SparseArray<ExpandableItem> = SparseArray()

        init {
            adapter.sections.values.forEach {
                sections.put(it.getStartPosition(), it.section)
            }
        }
    }

    /**
     * Compares two snapshots row by row. Header rows are handled here, and item rows are left to
     * the base callback.
     */
    protected open class SectionDiffCallback<T>(
        adapter: SectionedRecyclerViewAdapter<T>,
        private val oldSnapshot: SectionSnapshot<T>,
        private val newSnapshot: SectionSnapshot<T>
    ) : SnapshotDiffCallback<T>(adapter, oldSnapshot, newSnapshot) {

        private fun getSectionPair(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Pair<ExpandableItem?, ExpandableItem?> {
            // Null means the row is not a header in that snapshot, either because no header starts
            // there or because all headers are hidden.
            val oldSection =
                if (!oldSnapshot.isSectionsHidden)
                    oldSnapshot.sections.get(oldItemPosition)
                else
                    null
            val newSection = if (!newSnapshot.isSectionsHidden)
                newSnapshot.sections.get(newItemPosition)
            else null

            return oldSection to newSection
        }


        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val (oldSection, newSection) = getSectionPair(oldItemPosition, newItemPosition)
            return when {
                oldSection != null && newSection != null -> {
                    // A header whose expanded state or item count changed is treated as a
                    // different row, not an update.
                    oldSection.isExpanded == newSection.isExpanded
                            && oldSection.itemCount == newSection.itemCount
                }
                // A header row compared against an item row (DiffUtil compares any pairs of rows)
                // is never the same item.
                oldSection != null || newSection != null -> false
                else -> super.areItemsTheSame(oldItemPosition, newItemPosition)
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val (oldSection, newSection) = getSectionPair(oldItemPosition, newItemPosition)
            return when {
                oldSection != null && newSection != null -> {
                    // if both sections are visible, compare the sections.
                    return oldSection.id == newSection.id
                }
                oldSection == null && newSection == null -> {
                    // if neither section is visible, it's an item;
                    // the base callback compares item contents
                    return super.areContentsTheSame(oldItemPosition, newItemPosition)
                }
                else -> false
            }
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val (oldSection, newSection) = getSectionPair(oldItemPosition, newItemPosition)
            return when {
                oldSection != null && newSection != null -> null
                // DiffUtil asks for a payload only for pairs that areItemsTheSame accepted, and
                // that method rejects every mixed header/item pair.
                oldSection != null || newSection != null -> throw AssertionError("unreachable statement")
                else -> super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }

    }

    abstract inner class ItemViewHolder(view: View) : RecyclerViewAdapter<T>.ItemViewHolder(view) {
        final override fun bind(item: T, position: Int) {
            // The section is resolved from the item on each bind, so subclasses get it next to the
            // item.
            bindItem(item, position, getSectionForItem(item))
        }

        final override fun bindWithPayloads(item: T, position: Int, payloads: List<Any>) {
            bindItemWithPayloads(item, position, getSectionForItem(item), payloads)
        }

        open fun bindItemWithPayloads(item: T, position: Int, section: ExpandableItem, payloads: List<Any>) {
            bindItem(item, position, section)
        }

        abstract fun bindItem(item: T, position: Int, section: ExpandableItem)
    }

    /**
     * Takes effect at the next fill. Once any spec is added, the match-all default is no longer
     * used.
     */
    fun addSectionSpec(sectionSpec: ExpandableGroup<T>) {
        this.sectionSpecs.add(sectionSpec)
    }

    companion object {
        /**
         * View types for header rows. getItemViewType returns them, and onCreateViewHolder routes
         * them before falling back to the base adapter.
         */
        const val SECTION = 1
        const val EMPTY_ITEM = 0

        const val TAG = "SectionedAdapter"
    }

}
