/*
 * Shows search results as list rows, each either a Google place (address only) or an open data
 * station (status icon, number, name, address, and bike and stand counts). Feature flags, read
 * once at construction, decide which bike counts and the overflow block appear. Favorite station
 * ids put favorites ahead when two stations are compared; every other pair falls back to the base
 * ordering. Both row kinds share one layout, and each bind hides the other kind's views, because a
 * recycled row may last have shown the other kind.
 */
package search.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.contract.Features
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.map.Searchable
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

class SearchableAdapter(features: Features) : RecyclerViewAdapter<Searchable>() {

    /**
     * Empty until setFavoriteStationIds is called, so no station counts as a favorite before then.
     * Each lookup is a linear contains scan.
     */
    private var favoriteStationIds: List<Long> = emptyList()

    /**
     * These four flags are copied when the adapter is built, so later changes to features are not
     * seen here.
     */
    private val showBikes = features.hasMechanicalBikes
    private val showElectricals = features.hasElectricalBikes
    private val showRemovableBatteries = features.hasElectricalBikesWithRemovableBattery
    private val showOverflow = features.isOverflowEnabled

    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewAdapter<Searchable>.EmptyViewHolder =
        SearchableEmptyViewHolder(this.inflate(R.layout.empty_item, parent))

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        SearchableViewHolder(this.inflate(R.layout.searchable_item, parent))

    /**
     * Example with favorites [7]: station 12 against station 7 returns 1, putting 7 first. Two
     * non-favorites 3 and 9 compare by id and give -1. A station compared with a Google place uses
     * the base compareItems.
     */
    override fun compareItems(lhs: Searchable, rhs: Searchable): Int {
        if (lhs is OpenDataStation && rhs is OpenDataStation) {
            val lhsFavorite = favoriteStationIds.contains(lhs.id)
            val rhsFavorite = favoriteStationIds.contains(rhs.id)

            if (lhsFavorite && !rhsFavorite) {
                return -1
            } else if (!lhsFavorite && rhsFavorite) {
                return 1
            }

            return lhs.id.compareTo(rhs.id)
        }

        return super.compareItems(lhs, rhs)
    }

    /**
     * Only swaps the list. This method neither re-sorts nor refreshes rows, so the new order takes
     * effect only when items are next compared.
     */
    fun setFavoriteStationIds(favoriteStationIds: List<Long>) {
        this.favoriteStationIds = favoriteStationIds
    }

    inner class SearchableEmptyViewHolder(view: View) : RecyclerViewAdapter<Searchable>.EmptyViewHolder(view) {

        override fun bind() {
            itemView.findViewById<TextView>(ViewIds.emptyTextView).setText(R.string.no_result)
        }

    }

    inner class SearchableViewHolder(view: View) : ItemViewHolder(view) {

        /**
         * An item of any other type leaves the row's views as they were last bound.
         */
        override fun bind(item: Searchable, position: Int) {
            if (item is GooglePlace) {
                bindGooglePlace(item)
            } else if (item is OpenDataStation) {
                bindStation(item)
            }
        }

        private fun bindGooglePlace(place: GooglePlace) {
            itemView.findViewById<TextView>(ViewIds.addressTextView).text = place.description
            itemView.findViewById<TextView>(ViewIds.addressTextView).visibility = View.VISIBLE

            // Hide station layout
            itemView.findViewById<RelativeLayout>(ViewIds.stationLayout).visibility = View.GONE
        }

        private fun bindStation(station: OpenDataStation) {
            // Overflow applies only when the feature is on and the station has overflow. It
            // selects the icon and shows the overflow block.
            val isOverflowEnabled = showOverflow && station.hasOverflow

            // Hide Google Place
            itemView.findViewById<TextView>(ViewIds.addressTextView).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(ViewIds.stationLayout).visibility = View.VISIBLE

            // Status
            itemView.findViewById<ImageView>(ViewIds.stationStatusImageView).setImageResource(when {
                !station.isOpen -> R.drawable.ic_marker_closed
                !station.isConnected -> R.drawable.ic_marker_disconnected
                isOverflowEnabled -> R.drawable.ic_marker_open_overflow
                else -> R.drawable.ic_marker_open
            })

            // Number & Name
            var number = station.id.toString()
            var name = station.name

            // Example: the name "12 - Central" gives number "12" and name "Central". A name
            // without " - " keeps the id as the number. Only the first two parts are used, so "12
            // - A - B" shows just "A".
            val nameParts = name.split(" - ")
            if (nameParts.size > 1) {
                number = nameParts[0]
                name = nameParts[1]
            }

            // The station_number string resource is formatted with the number, whether it came
            // from the id or from the name.
            val parkStationOnlyTxt: String = itemView.context.getString(R.string.station_number,number)
            itemView.findViewById<TextView>(ViewIds.stationNumberTextView).text = parkStationOnlyTxt
            itemView.findViewById<TextView>(ViewIds.stationNameTextView).text = name

            // Address
            itemView.findViewById<TextView>(ViewIds.stationAddressTextView).text = station.address

            itemView.findViewById<LinearLayout>(ViewIds.bikesLayout).applyVisibility(showBikes)
            itemView.findViewById<LinearLayout>(ViewIds.bikesElectricalsLayout).applyVisibility(showElectricals)
            itemView.findViewById<LinearLayout>(ViewIds.bikesElectricalsRemovableBatteryLayout)
                .applyVisibility(showRemovableBatteries)

            // %02d pads to at least two digits, so 5 shows as 05 and 123 stays 123. Bike counts
            // come from totalStands, while free places below come from mainStands.
            itemView.findViewById<TextView>(ViewIds.bikesTextView).text =
                "%02d".format(station.totalStands.availabilities.mechanicalBikes)
            itemView.findViewById<TextView>(ViewIds.bikesElectricalsTextView).text =
                "%02d".format(station.totalStands.availabilities.electricalBikes)
            itemView.findViewById<TextView>(ViewIds.bikesElectricalsRemovableBatteryTextView).text =
                "%02d".format(station.totalStands.availabilities.electricalRemovableBatteryBikes)

            itemView.findViewById<TextView>(ViewIds.placesTextView).text = "%02d".format(station.mainStands.availabilities.stands)
            // Null when the station has no overflow stands. The block's visibility is set
            // separately from the feature flag and hasOverflow, not from this value.
            itemView.findViewById<TextView>(ViewIds.placesOverflowTextView).text = station.overflowStands?.let { "%02d".format(it.availabilities.stands) }

            itemView.findViewById<LinearLayout>(ViewIds.placesOverflowLayout).applyVisibility(isOverflowEnabled)
            itemView.findViewById<ImageView>(ViewIds.bonusImageView).applyVisibility(station.isBonus)
            itemView.findViewById<ImageView>(ViewIds.cbImageView).applyVisibility(station.isBanking)
        }
    }

}
