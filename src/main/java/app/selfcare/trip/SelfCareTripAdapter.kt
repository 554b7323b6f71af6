/*
 * Binds ongoing-trip cards in a RecyclerView. Each card shows a map that cannot be touched, with a
 * straight line from the trip's departure station to the user's location, plus text for the
 * station, the date, the start time, the bike and the selection state. The adapter holds the
 * shared userLocation and a list of callbacks, one for each live holder. updateUserLocation and
 * notifyError push changes through those callbacks. A holder draws its route only once it has its
 * GoogleMap from onMapReady, a departure from bind and a non-null userLocation, and whichever of
 * these arrives last triggers showRoute. The loading bar shows loading on bind, switches to its
 * empty state after drawing and shows the exception on error.
 */
package app.selfcare.trip

import android.annotation.SuppressLint
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.utils.Formatters
import app.utils2.ApiErrorUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.databinding.SelfCareOngoingTripItemBinding
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility
import viewbinding.toBitmap as viewToBitmap

class SelfCareTripAdapter : RecyclerViewAdapter<TripItem>() {

    // Transform the adapter into a map manager to handle all the view holder map views
    private var userLocation: MapItem? = null

    /**
     * One callback per live view holder; added when a holder is created or bound and removed when
     * it is recycled, so updates reach only holders still attached.
     */
    private val listeners = mutableListOf<SelfCareCallback>()

    // region LIFE CYCLE
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val binding = SelfCareOngoingTripItemBinding.inflateAttached(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TripViewHolder(binding)
    }

    /**
     * createItemViewHolder only creates TripViewHolder, which the cast relies on. Unbinding
     * detaches the holder's callback and blanks its map before reuse.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        (holder as TripViewHolder).unbind()
    }
    // endregion

    // region SET USER LOCATION
    fun updateUserLocation(userLocation: MapItem?) {
        setUserLocation(userLocation)
    }

    private fun setUserLocation(userLocation: MapItem?) {
        // Stored before notifying so each callback's showRoute reads the new value. A null
        // location also notifies holders.
        this.userLocation = userLocation
        for (listener in listeners) {
            listener.onSuccess()
        }
    }
    // endregion

    fun notifyError(throwable: Throwable) {
        // Every holder currently registered shows the error in its loading bar.
        listeners.forEach { it.onError(throwable) }
    }

    // region VIEW HOLDER
    inner class TripViewHolder(private val binding: SelfCareOngoingTripItemBinding) :
        ItemViewHolder(binding.root), OnMapReadyCallback {

        private val mapView: MapView = binding.selfcareMap
        private val listener = object : SelfCareCallback {
            // If the departure is known, the route is redrawn, and showRoute still returns early
            // while the location is null. If there is no departure and no location, a generic
            // error is shown. If there is a location but no departure, nothing happens.
            override fun onSuccess() {
                if (this@TripViewHolder::departure.isInitialized) {
                    showRoute(departure)
                } else if (userLocation == null) {
                    val throwable = Error("accounts.exception.generic")
                    showLoadError(throwable)
                }
            }

            override fun onError(error: Throwable) {

                showLoadError(error)
            }
        }

        private lateinit var map: GoogleMap

        // Hold the departure station map item of the trip
        private lateinit var departure: MapItem

        init {
            // MapView needs onCreate forwarded before getMapAsync; a null bundle means no saved
            // map state is restored.
            mapView.onCreate(null)
            mapView.isClickable = false
            mapView.getMapAsync(this)

            // add listener on user Marker update.
            listeners.add(listener)
        }

        // region BIND
        override fun bind(item: TripItem, position: Int) {
            // unbind removed the callback when the holder was recycled, so it is added again here.
            // The contains check stops it being registered twice.
            if (!listeners.contains(listener)) listeners.add(listener)
            binding.apply {

                startLoading()

                // A single trip shows the title row, while several trips show the selection row
                // instead.
                val isOnlyOne = itemCount == 1
                selfcareOngoingTripTitle.applyVisibility(isOnlyOne)
                selfcareSelectedTripView.applyVisibility(!isOnlyOne)

                bindSelectionState(binding, position)

                bindDeparture(binding, item)

                bindDateTime(binding, item)

                selfcareBikeId.text =
                        binding.root.context.getString(R.string.trip_details_velo, item.origin.bikeNumber).trim()
            }
        }

        private fun bindSelectionState(
            binding: SelfCareOngoingTripItemBinding,
            position: Int
        ) {
            if (isSelected(position)) {
                binding.selfcareSelectedTripView.setBackgroundResource(R.drawable.self_care_rounded_background)
                binding.selfcareSelectedTripIcon.setImageResource(R.drawable.self_care_filled_circle)
                binding.selfcareSelectedTripText.visibility = View.VISIBLE
            } else {
                binding.selfcareSelectedTripView.background = null
                binding.selfcareSelectedTripIcon.setImageResource(R.drawable.self_care_empty_circle)
                binding.selfcareSelectedTripText.visibility = View.GONE
            }
        }

        private fun bindDeparture(
            binding: SelfCareOngoingTripItemBinding,
            item: TripItem
        ) {
            // Without a start station the departure, the route and the station text are left as
            // they were.
            item.startStation?.let { station ->
                MapItem.Station(station)
                    .also { mapItem ->
                        departure = mapItem
                        // Drawing may be deferred, because showRoute returns early until the map
                        // and the user location both exist.
                        showRoute(mapItem)
                    }
                // Builds text such as "<label> : Central - 12", then bolds the station name and
                // italicises the id.
                val departure =
                    binding.root.context.getString(R.string.selfcare_departure_station) +
                            " : " + station.name + " - " + station.id
                val stringify = SpannableString(departure)
                val withBold =
                    ApiErrorUtils.boldSubstring(stringify, departure, station.name)
                val spannable =
                    ApiErrorUtils.italicSubstring(withBold, departure, station.id.toString())
                binding.selfcareDepartureStation.setText(spannable, TextView.BufferType.SPANNABLE)
            }
        }

        private fun bindDateTime(
            binding: SelfCareOngoingTripItemBinding,
            item: TripItem
        ) {
            // A null start date leaves both the date text and the time text as they were. The time
            // pattern gives values such as 14H05.
            item.origin.startDateTime?.let { date ->
                val datePart =
                    Formatters.DisplayFormatters.formatTimeOfDate(date, "dd.MM.yyyy")
                val timePart = Formatters.DisplayFormatters.formatTimeOfDate(date, "HH'H'mm")
                val dateBuilder =
                    binding.root.context.getString(R.string.selfcare_today) + " " + datePart
                val stringBuilder = SpannableString(dateBuilder)
                val spannable = ApiErrorUtils.boldSubstring(stringBuilder, dateBuilder, datePart)
                binding.selfcareToday.setText(spannable, TextView.BufferType.SPANNABLE)

                val startDateBuilder =
                    binding.root.context.getString(R.string.selfcare_trip_start) + " " + timePart
                val withBold =
                    ApiErrorUtils.boldSubstring(SpannableString(startDateBuilder), startDateBuilder, timePart)

                binding.selfcareTripStart.setText(withBold, TextView.BufferType.SPANNABLE)
            }

        }

        // endregion

        // region UNBIND
        fun unbind() {
            // map is lateinit: it is only cleared once onMapReady has run.
            listeners.remove(listener)

            // Before onMapReady there is nothing drawn to clear.
            if (!::map.isInitialized) return
            map.clear()
            // MAP_TYPE_NONE blanks the tiles until showRoute sets MAP_TYPE_NORMAL again.
            map.mapType = GoogleMap.MAP_TYPE_NONE
        }
        // endregion

        // region DRAW ROUTE
        @SuppressLint("MissingPermission")
        override fun onMapReady(googleMap: GoogleMap) {
            MapsInitializer.initialize(binding.root.context)
            map = googleMap
            // Disable all interaction
            map.uiSettings.also {
                it.isScrollGesturesEnabled = false
                it.isZoomGesturesEnabled = false
                it.isTiltGesturesEnabled = false
                it.isRotateGesturesEnabled = false
                it.isMapToolbarEnabled = false
            }

            map.isMyLocationEnabled = false

            // Covers the case where bind set the departure before the map was ready.
            if (::departure.isInitialized) {
                showRoute(departure)
            }
        }

        private fun showRoute(departure: MapItem) {

            // Both the map and the user location are required; until then the loading state stays
            // shown.
            if (!::map.isInitialized) return

            val user = userLocation ?: return

            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(binding.root.context, R.raw.vls_map_lifestyle)
            )

            // The departure marker uses the bitmap from the inflated pin layout.
            map.addMarker(
                MarkerOptions()
                    .position(departure.position)
                    .icon(createUserPinIcon())
            )

            // If the drawable cannot be loaded, the user marker is skipped but the camera and the
            // line are still drawn. The marker is centred on the location.
            R.drawable.pin_user_location
                .let {
                    ContextCompat.getDrawable(binding.root.context, it)
                }
                ?.toBitmap()
                ?.let { BitmapDescriptorFactory.fromBitmap(it) }
                ?.also { icon ->
                    map.addMarker(
                        MarkerOptions()
                            .position(user.position)
                            .icon(icon)
                            .anchor(0.5f, 0.5f)
                    )
                }


            // The bounds cover both points, and the camera fits them with 128 px of padding.
            val builder = LatLngBounds.Builder().also {
                it.include(departure.position)
            }.include(user.position)

            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 128))
            // A straight 8 px line joins the departure to the user, not a computed path.
            val polylineOptions = PolylineOptions()
                .width(8.0f)
                .add(departure.position)
                .add(user.position)
            map.addPolyline(polylineOptions)

            showLoading()
        }

        private fun showLoading() {
            binding.loadingBar.showEmptyState()
        }

        private fun showLoadError(it: Throwable) {
            binding.loadingBar.showException(it)
        }

        private fun startLoading() {
            binding.loadingBar.showLoading()
        }

        /**
         * Inflates the pin layout, sets its icon and renders the view to a bitmap. The view helper
         * is imported under the alias viewToBitmap because androidx's drawable toBitmap is also
         * imported.
         */
        private fun createUserPinIcon(): BitmapDescriptor {

            val pinView = View.inflate(binding.root.context, R.layout.custom_map_pin, null)
            val pinImage = pinView.findViewById<ImageView>(R.id.widget_icon)
            pinImage.setImageResource(R.drawable.ic_marker_open)

            return pinView.viewToBitmap().let {
                BitmapDescriptorFactory.fromBitmap(it)
            }

        }
        // endregion
    }
    // endregion

}
