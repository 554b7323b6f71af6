/*
 * Keeps its own copy of the station list and renders each entry into a StationFavoriteItemBinding
 * row. setStations replaces the whole list, and removeStation drops one row with an item
 * animation. getStation lets the swipe handler map a swiped position back to its station.
 */
package com.telmerio.vls.app.account.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.databinding.StationFavoriteItemBinding
import viewbinding.applyVisibility

/**
 * The favourite stations, one row each: number, name, address, bikes and free places.
 */
class FavoriteStationsAdapter : RecyclerView.Adapter<FavoriteStationsAdapter.StationViewHolder>() {

    private val stations = mutableListOf<OpenDataStation>()

    class StationViewHolder(val binding: StationFavoriteItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter until the
     * next call.
     */
    fun setStations(stations: List<OpenDataStation>) {
        this.stations.clear()
        this.stations.addAll(stations)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getStation(position: Int): OpenDataStation = stations[position]

    /**
     * The station is found by equals through indexOf; a station not in the list (index -1) is
     * ignored and nothing is notified.
     */
    fun removeStation(station: OpenDataStation) {
        val position = stations.indexOf(station)
        if (position >= 0) {
            stations.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int = stations.size

    /** Rows of this type can be swiped away (SwipeToActionCallback leaves types -1, 0 and 1 alone). */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE_STATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder =
        StationViewHolder(StationFavoriteItemBinding.inflateAndAttach(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = stations[position]
        with(holder.binding) {
            stationNumberTextView.text = station.id.toString()
            stationNameTextView.text = station.name
            stationAddressTextView.text = station.address
            // Bikes and free places are both read from totalStands.availabilities and shown as
            // plain numbers.
            bikesTextView.text = station.totalStands.availabilities.bikes.toString()
            placesTextView.text = station.totalStands.availabilities.stands.toString()
            bonusImageView.applyVisibility(station.isBonus)
            cbImageView.applyVisibility(station.isBanking)
        }
    }

    companion object {
        const val VIEW_TYPE_STATION = 2
    }
}
