/*
 * Models the rows of a list as a closed set of item kinds, each holding the data its row shows
 * plus a string id. Purpose, vendor and b1_2 items take their id from the wrapped object. Dividers
 * and space fillers accept an id or default to a random UUID. All other kinds use the base class's
 * random UUID.
 */
package app.ui.listitem

import io.didomi.sdk.Purpose
import io.didomi.sdk.Vendor
import io.didomi.sdk.b1_2
import io.didomi.sdk.models.DeviceStorageDisclosure
import java.util.UUID
import op.Action
import kotlin.Unit

sealed class ListItem2 private constructor() {
    /**
     * Evaluated once per instance, so two items built from equal arguments still get different
     * ids. Because it lies outside every subclass's primary constructor, data-class equality
     * ignores it: TitleItem("A") equals another TitleItem("A") despite differing ids.
     */
    open val id: String = UUID.randomUUID().toString()

    data class PurposeItem(val purpose: Purpose) : ListItem2() {
        private val purposeId: String = purpose.id
        // Returns the purpose id read at construction, so two items wrapping the same purpose
        // share an id.
        override val id: String
            get() = purposeId
    }

    data class VendorItem(val vendor: Vendor) : ListItem2() {
        private val vendorId: String = vendor.id
        override val id: String
            get() = vendorId
    }

    data class BulkItem(
        val bulkItem: UIBulkItem
    ) : ListItem2()

    data class SectionItem(
        val sectionTitle: String
    ) : ListItem2()

    data class TitleItem(
        val title: String
    ) : ListItem2()

    data class TextItem(
        val text: String
    ) : ListItem2()

    data class TitleArrowItem(
        val title: String,
        val callback: Action<Unit>
    ) : ListItem2()

    data class TitleDescriptionItem(
        val title: String,
        val description: String
    ) : ListItem2()

    data class CheckboxItem(
        val checkboxItem: UICheckboxItem
    ) : ListItem2()

    data class SwitchItem(
        val checkboxItem: UICheckboxItem
    ) : ListItem2()

    /**
     * Here the id is a constructor parameter, so it counts in equals and hashCode. Two dividers
     * are equal only when they carry the same id, which default random ids make unlikely.
     */
    data class DividerItemSmall(override val id: String = UUID.randomUUID().toString()) : ListItem2()

    data class DividerItemMedium(override val id: String = UUID.randomUUID().toString()) : ListItem2()

    data class TextItemSmall(val text: String) : ListItem2()

    data class AdditionalArrowItem(
        val title: String,
        val dataProcessing: b1_2
    ) : ListItem2() {
        private val dataProcessingId: String = dataProcessing.id
        override val id: String
            get() = dataProcessingId
    }

    data class DisclosureArrowItem(
        val disclosure: DeviceStorageDisclosure
    ) : ListItem2()

    data class BottomSpaceFillerItem(override val id: String = UUID.randomUUID().toString()) : ListItem2()

    data class TopSpaceFillerItem(override val id: String = UUID.randomUUID().toString()) : ListItem2()

    /**
     * Seventeen distinct negative constants, -1 through -17, declared as plain val.
     */
    companion object {
        val viewType1 = -1
        val viewType2 = -2
        val viewType3 = -3
        val viewType4 = -4
        val viewType5 = -5
        val viewType6 = -6
        val viewType7 = -7
        val viewType8 = -8
        val viewType9 = -9
        val viewType10 = -10
        val viewType11 = -11
        val viewType12 = -12
        val viewType13 = -13
        val viewType14 = -14
        val viewType15 = -15
        val viewType16 = -16
        val viewType17 = -17
    }
}
