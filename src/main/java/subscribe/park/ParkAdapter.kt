/*
 * Feeds a spinner with parks. setParks keeps the full list, and an optional predicate narrows it
 * into the list the adapter actually serves. Each change of list or predicate recomputes that
 * narrowed list and notifies the spinner. Closed and dropdown rows use separate layouts and holder
 * types, but both render the same "number name managerName" text.
 */
package subscribe.park

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R

class ParkAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Rows served by getCount, getItem and both view methods; with no filter it is the very same
     * list object as allParks.
     */
    private var items: List<Park> = ArrayList()
    /**
     * Unfiltered source list; only setParks replaces it.
     */
    private var allParks: List<Park> = ArrayList()
    private var filter: ((Park) -> Boolean)? = null

    fun setFilter(filter: ((Park) -> Boolean)?) {
        this.filter = filter
        applyFilter()
    }

    /**
     * Example: five parks in allParks and a predicate matching two gives getCount 2, and position
     * 1 is the second match in original order. Both setters pass through here, so every change
     * reaches the spinner through notifyDataSetChanged.
     */
    fun applyFilter() {
        val predicate = filter
        if (predicate != null) {
            items = allParks.filter { predicate.invoke(it) }
        } else {
            items = allParks
        }
        notifyDataSetChanged()
    }

    fun setParks(parks: List<Park>) {
        allParks = parks
        applyFilter()
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        val viewHolder: DropDownViewHolder
        // The holder is kept in the view tag so a recycled row skips inflation; a recycled
        // dropdown row must carry a DropDownViewHolder tag, or the cast throws.
        if (convertView == null) {
            view = View.inflate(context, R.layout.spinner_dropdown_item, null)
            viewHolder = DropDownViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as DropDownViewHolder
        }
        viewHolder.bind(items[position])
        return view
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.spinner_item, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        viewHolder.bind(items[position])
        return view
    }

    override fun getItem(position: Int): Park {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Ids are positions in the filtered list, so the same park can get a different id after the
     * filter or the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(private val itemView: View) {
        fun bind(item: Park) {
            // A park with number 7, name North and managerName City shows as "7 North City".
            itemView.findViewById<TextView>(ViewIds.spinnerItemText).text =
                "${item.number} ${item.name} ${item.managerName}"
        }
    }

    inner class DropDownViewHolder(private val itemView: View) {
        fun bind(item: Park) {
            itemView.findViewById<CheckedTextView>(ViewIds.spinnerDropdownItemText).text =
                "${item.number} ${item.name} ${item.managerName}"
        }
    }
}
