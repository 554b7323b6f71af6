/*
 * Lists one entry per region the phone number library knows for each calling code, built and
 * sorted once at construction with priority countries first and the rest by localized display
 * name. The closed spinner shows only "+code" via getView, while drop-down rows from
 * getDropDownView add the country name and pick a background by comparing their position with the
 * value stored through setSelectedPosition. Lookup helpers turn a country or calling code into an
 * index or an entry so callers can preselect a row.
 */
package ui.phonecode

import com.telmerio.vls.luxembourg.R.id as IdRes
import com.telmerio.vls.luxembourg.R.layout as LayoutRes
import com.telmerio.vls.luxembourg.R.drawable as PlainDrawableRes
import com.telmerio.vls.luxembourg.R.drawable as SelectedDrawableRes
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import java.text.Collator
import java.util.Locale

/**
 * A [BaseAdapter] of phone codes, sorted with the priority countries first.
 *
 * The selected view shows only the calling code; the drop-down views also show the country
 * name and highlight the position given with [setSelectedPosition].
 */
internal class PhoneCodeSpinnerAdapter(context: Context) : BaseAdapter() {

    /**
     * Region codes compared as-is with PhoneCode.country; membership only decides whether an entry
     * goes first, not the order among priority entries.
     */
    private val priorityCountries = arrayListOf("FR", "US", "DE", "CA", "CN", "LU")

    /**
     * A calling code shared by several regions yields one entry per region; the list never changes
     * after sorting, so indexes returned by the helpers stay valid.
     */
    private val phoneCodes: List<PhoneCode> = PhoneNumberUtil.getInstance().run {
        val phonesNumberUtils = this
        supportedCallingCodes.flatMap { cc ->
            phonesNumberUtils.getRegionCodesForCountryCode(cc)
                    .filter { it != "001" }
                    .map { PhoneCode(cc, it) }
        }
    }.toMutableList().apply {
        val collator = Collator.getInstance(Locale.getDefault())
        sortWith { pc1, pc2 -> compareByPriority(collator, pc1, pc2) }
    }

    /**
     * -1 matches no row, so no drop-down row counts as selected until setSelectedPosition is
     * called.
     */
    private var selectedPosition: Int = -1

    // Priority countries come first, the rest is ordered by display name.
    private fun compareByPriority(collator: Collator, pc1: PhoneCode, pc2: PhoneCode): Int {
        val p1 = priorityCountries.contains(pc1.country)
        val p2 = priorityCountries.contains(pc2.country)
        // Example: FR against JP gives -1, so FR comes first; FR against DE falls through to the
        // collator, so two priority countries sort by display name just like the rest.
        return if (p1 && !p2) {
            -1
        } else if (!p1 && p2) {
            1
        } else {
            collator.compare(pc1.countryDisplayName, pc2.countryDisplayName)
        }
    }

    /**
     * Matches the region case-insensitively, so "lu" finds LU; with no match, including a null
     * country, it falls back to the last entry, which is the last non-priority country by display
     * name, and throws if the list is empty.
     */
    fun findByCountry(country: String?): PhoneCode {
        var phoneCode = phoneCodes.firstOrNull {
            it.country.equals(country, ignoreCase = true)
        }

        if (phoneCode == null) {
            phoneCode = phoneCodes.last()
            Log.w("PhoneCodes", "No phone code found for country '$country', returning default code $phoneCode")
        }

        return phoneCode
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    /**
     * Returns -1 when no entry has that code or the argument is null; when several regions share a
     * code, the first in sorted order wins.
     */
    fun indexOfCallingCode(callingCode: Int?): Int = phoneCodes.indexOfFirst { it.code == callingCode }

    fun indexOfCountry(country: String?): Int = phoneCodes.indexOfFirst { it.country.equals(country, ignoreCase = true) }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View

        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(LayoutRes.phone_code_item, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.bind(phoneCodes[position], position)

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View

        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(LayoutRes.phone_code_item, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.bindCode(phoneCodes[position])

        return view
    }

    override fun getItem(position: Int): PhoneCode = phoneCodes[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = phoneCodes.size

    inner class ViewHolder(private val itemView: View) {

        /**
         * bindCode hides the country name, so it must run before the name is made visible again
         * here; reversing the order would leave drop-down rows without names.
         */
        fun bind(phoneCode: PhoneCode, position: Int) {
            bindCode(phoneCode)

            itemView.findViewById<TextView>(IdRes.countryName).text = phoneCode.countryDisplayName

            itemView.findViewById<TextView>(IdRes.countryName).visibility = View.VISIBLE
            itemView.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    itemView.context,
                    if (position == selectedPosition) SelectedDrawableRes.itemBackground else PlainDrawableRes.itemBackground
            )
        }

        fun bindCode(phoneCode: PhoneCode) {
            itemView.findViewById<TextView>(IdRes.countryName).visibility = View.GONE
            itemView.findViewById<TextView>(IdRes.phoneCode).text = "+${phoneCode.code}"
        }
    }

}
