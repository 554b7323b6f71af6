/*
 * RecyclerView adapter for the recorded positions: setItems swaps the whole list and redraws every
 * row, and each bind writes one GpsLocation into four text views.
 */
package gpslocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.databinding.GpsLocationDeveloperItemBinding
import model.GpsLocation
import java.text.DateFormat

/** One row per recorded position: latitude, longitude, altitude and time. */
class GpsLocationAdapter : RecyclerView.Adapter<GpsLocationAdapter.Holder>() {

    private var items: List<GpsLocation> = emptyList()

    fun setItems(gpsLocations: List<GpsLocation>) {
        // Keeps the caller's list reference as it is; nothing is copied.
        items = gpsLocations
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(GpsLocationDeveloperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            latitude.text = item.latitude.toString()
            longitude.text = item.longitude.toString()
            altitude.text = item.altitude.toString()
            // Short date with medium time, seconds included, in the default locale and time zone.
            date.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(item.date)
        }
    }

    class Holder(val binding: GpsLocationDeveloperItemBinding) : RecyclerView.ViewHolder(binding.root)
}
