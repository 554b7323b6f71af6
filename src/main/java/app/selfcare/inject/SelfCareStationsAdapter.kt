/*
 * Lists stations for the self-care screen in a RecyclerView. Each row shows the station name, its
 * stand capacity, the walking time and the distance from the user's location, plus a button that
 * hands the station to the optional click listener.
 */
package app.selfcare.inject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nearby.DistanceCalculator
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.databinding.SelfcareStationItemBinding
import com.telmerio.vls.luxembourg.R

class SelfCareStationsAdapter(
    val userLocation: Location?,
    val onSelfCareIUseItClickListener: ((OpenDataStation) -> Unit)?
) : RecyclerViewAdapter<OpenDataStation>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SelfCareStationViewHolder {
        val binding = SelfcareStationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelfCareStationViewHolder(binding)
    }

    inner class SelfCareStationViewHolder(private val binding: SelfcareStationItemBinding) :
        RecyclerViewAdapter<OpenDataStation>.ItemViewHolder(binding.root) {

        override fun bind(item: OpenDataStation, position: Int) {
            binding.stationNameText.text = item.name
            // The pin label is the station's total stand capacity as text.
            binding.pinMap.textView.text = item.totalStands.capacity.toString()
            binding.selfCareIUseItButton.setOnClickListener { onItemClicked(item, it) }
            bindDistance(item)
        }

        /**
         * With no userLocation both values are null. Otherwise the distance is truncated to whole
         * metres and joined with the plural unit string chosen for that count; for example, 347.8
         * m becomes 347 followed by the unit for 347. The walking minutes and this text then fill
         * the self_care_at format.
         */
        private fun bindDistance(item: OpenDataStation) {
            val distanceMeters = userLocation?.let {
                DistanceCalculator.distanceMeters(item.location, it)
            }?.toInt()
            val walkingMinutes = userLocation?.let {
                DistanceCalculator.walkingMinutes(item.location, it)
            }
            // Distance value followed by its unit
            val distanceText = listOf(
                "$distanceMeters",
                distanceMeters?.let {
                    binding.root.context.resources.getQuantityString(
                        R.plurals.itinerary_distance_meters,
                        it
                    )
                }
            ).joinToString(separator = "")
            binding.stationDistanceText.text =
                binding.root.context.getString(R.string.self_care_at, walkingMinutes, distanceText)
        }

        private fun onItemClicked(item: OpenDataStation, view: View) {
            // Clicks do nothing when no listener was supplied.
            onSelfCareIUseItClickListener?.invoke(item)
        }
    }
}
