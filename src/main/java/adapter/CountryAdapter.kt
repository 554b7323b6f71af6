/*
 * Supplies a spinner with every ISO country, shown by its localized name. The list is built once
 * at construction from Locale's ISO codes, sorted by collated display name, and served through
 * BaseAdapter. getView draws the closed spinner and getDropDownView draws the open list; both
 * reuse recycled views through a holder stored in the view tag. Callers set selectedPosition to
 * highlight one dropdown row, and indexOfIso finds a row by country code.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import app.model.country.Country
import app.util.InputValidator
import java.text.Collator
import java.util.Locale

class CountryAdapter(private val context: Context) : BaseAdapter() {

    private val countries: ArrayList<Country> = arrayListOf()
    /**
     * Index of the dropdown row drawn on the primary colour background; the starting value of -1
     * highlights no row.
     */
    var selectedPosition = -1

    init {
        Locale.getISOCountries().forEach {
            // A Locale with an empty language and only a country code gives a displayCountry with
            // the country name in the device's default language. That name is lowercased before
            // being stored.
            val country = Locale("", it)
            val display = country.displayCountry.lowercase(Locale.getDefault())
            countries.add(Country(iso = it, display = display))
        }
        sortCountries()
    }

    private fun sortCountries() {
        // PRIMARY strength compares base letters only, so accents and case do not change the
        // order; "équateur" and "equateur" compare as equal.
        val collator = Collator.getInstance().apply { strength = Collator.PRIMARY }
        countries.sortWith(Comparator { s1, s2 ->
            collator.compare(s1.display, s2.display)
        })
    }

    /**
     * Matches case-insensitively, so "lu" and "LU" find the same row; returns -1 when no country
     * has the code.
     */
    fun indexOfIso(iso: String): Int = countries.indexOfFirst { iso.equals(it.iso, ignoreCase = true) }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = countries.size

    override fun getItem(position: Int): Country = countries[position]

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: DropDownViewHolder
        val view: View

        // A new view keeps its holder in its tag, so a recycled convertView reuses it without
        // another inflate. This works only while convertView comes from this same method.
        if (convertView == null) {
            view = View.inflate(context, R.layout.spinner_dropdown_item, null)
            holder = DropDownViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as DropDownViewHolder
        }

        holder.bind(countries[position], position)

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View

        if (convertView == null) {
            view = View.inflate(context, R.layout.spinner_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.bind(countries[position])
        return view
    }

    inner class ViewHolder(private val itemView: View) {

        fun bind(item: Country) = with(itemView) {

            findViewById<TextView>(ViewIds.spinnerItemText).text = with(InputValidator) { item.display.capitalize() }
        }
    }

    inner class DropDownViewHolder(private val itemView: View) {

        fun bind(item: Country, position: Int) = with(itemView) {

            findViewById<CheckedTextView>(ViewIds.spinnerDropdownItemText)
                    .apply { text = with(InputValidator) { item.display.capitalize() } }

            setBackgroundResource(
                if (position == selectedPosition) R.color.colorPrimary
                else R.drawable.horizontal_divider_background
            )
        }
    }
}
