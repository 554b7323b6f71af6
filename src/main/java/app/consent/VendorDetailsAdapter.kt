/*
 * Feeds a RecyclerView with a fixed three-row vendor detail list for one legal type: a header, a
 * title row with the vendor's name and a description, and a text block, all read from the model
 * when rebuildItems runs. Rows map to view types, view types map to holder classes from the
 * consent SDK, and binding casts each row back to its item class.
 */
package app.consent

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listitem.ListItem
import io.didomi.sdk.Vendor
import io.didomi.sdk.a1_2
import io.didomi.sdk.bd_2
import io.didomi.sdk.f2_2
import io.didomi.sdk.v7_2
import io.didomi.sdk.vendors.VendorLegalType

class VendorDetailsAdapter(
    private val model: v7_2,
    private val legalType: VendorLegalType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<ListItem> = mutableListOf()

    init {
        // Rows are built before stable ids are turned on; rebuildItems does not notify the
        // adapter, so a later rebuild shows only after the caller signals a change.
        rebuildItems()
        setHasStableIds(true)
    }

    fun rebuildItems() {
        items.clear()

        items.add(ListItem.HeaderItem())
        items.add(
            ListItem.TitleDescriptionItem(
            (model.k0()?.value as Vendor?)?.name ?: "",
            model.R0(legalType)
        ))
        items.add(ListItem.TextItem(model.N0(legalType)))
    }

    override fun getItemViewType(position: Int): Int {
        // TitleDescriptionItem reports typeHeader, which onCreateViewHolder turns into f2_2, the
        // holder bound with title and description. HeaderItem reports typeTitleDescription, whose
        // a1_2 holder has no branch in onBindViewHolder.
        return when(items[position]) {
            is ListItem.TitleDescriptionItem -> ListItem.typeHeader
            is ListItem.TextItem -> ListItem.typeText
            is ListItem.HeaderItem -> ListItem.typeTitleDescription
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is bd_2 -> holder.f((items[position] as ListItem.TextItem).text)
            is f2_2 -> holder.f((items[position] as ListItem.TitleDescriptionItem).title, (items[position] as ListItem.TitleDescriptionItem).description)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ListItem.typeHeader -> f2_2.c.a(parent)
            ListItem.typeText -> bd_2.b.a(parent)
            ListItem.typeTitleDescription -> a1_2.a.a(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemCount(): Int =
        items.size

    override fun getItemId(position: Int): Long =
        items[position].getItemId().hashCode().toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }
}
