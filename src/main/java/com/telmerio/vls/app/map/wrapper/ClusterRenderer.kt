/*
 * Turns map items into marker icons by inflating pin or bubble layouts into bitmaps, picking the
 * picture and the number shown from the item type, its state and the current Mode. It also serves
 * as the camera idle listener: when the zoom crosses the clustering threshold, it clears both
 * marker collections so items are drawn again as clusters or as single markers. Callers can wait
 * for one item's marker through requestMarker, which parks the listener in pendingListeners until
 * onClusterItemRendered hands over the marker. setMode only records the mode and redraws nothing.
 */
package com.telmerio.vls.app.map.wrapper

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import app.behavior.AppBehavior
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import com.cpiz.android.bubbleview.BubbleTextView
import com.google.android.gms.maps.model.MarkerOptions
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.Transport
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.ViewIds

import com.google.android.gms.maps.GoogleMap

import viewbinding.toBitmap

import java.util.HashMap

import timber.log.Timber

/**
 * Clustered items renderer : manage the rendering of the markers in the map view
 *
 * The map provides a cluster manager of [MapItem] to this renderer
 *
 * [MapItem] can have plenty of different types and this class convert them into marker icons
 * linked to their original [MapItem]
 */
class ClusterRenderer(
		private val mContext: Context,
		private val map: GoogleMap,
		private val clusterManager: com.google.maps.android.clustering.ClusterManager<MapItem>,
		private val behavior: AppBehavior
) : DefaultClusterRenderer<MapItem>(mContext, map, clusterManager), GoogleMap.OnCameraIdleListener {

	/**
	 * Zoom state from the previous onCameraIdle call, kept so marker collections are cleared only
	 * when the threshold is crossed.
	 */
	var isZoomedOut = false

	/**
	 * When false, shouldRenderAsCluster always returns false, and onCameraIdle never clears
	 * collections.
	 */
	var isClusteringEnabled = true

	/**
	 * Selects which availability count station pins show and which park pin style is used; it can
	 * be changed only through setMode.
	 */
	var mode: Mode = Mode.BIKES
		private set

	/**
	 * Listeners waiting for the marker of an item (see [requestMarker]).
	 * Each one is called once the marker of its item has been rendered.
	 */
	private val pendingListeners = HashMap<MapItem, (com.google.android.gms.maps.model.Marker) -> Unit>()

	/**
	 * Same icon and z-index rule as onBeforeClusterItemRendered and onClusterItemUpdated:
	 * itinerary markers sit below all others (0.9 when selected, 0.8 otherwise, 1.0 for every
	 * other item), and a selected itinerary sits above unselected ones.
	 */
	private fun updateMarker(item: MapItem, marker: com.google.android.gms.maps.model.Marker) {
		marker.setIcon(getIcon(item))
		marker.zIndex = (when (item) {
			is MapItem.ItineraryItem -> if (item.isSelected) .9f else .8f
			else -> 1.0f
		})
	}

	private fun createShopIcon(): com.google.android.gms.maps.model.BitmapDescriptor {
		val view = View.inflate(mContext, R.layout.custom_map_pin, null)
		view.findViewById<ImageView>(R.id.imageView).setImageResource(R.drawable.ic_pin_shop)
		view.findViewById<TextView>(R.id.textView).visibility = View.GONE
		return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(view.toBitmap())
	}

	/**
	 * In BIKES mode the park pin hides its counter. In PLACES mode a blank variant shows the free
	 * count, or "--" when free is null. Other modes keep the layout's default picture and
	 * visibility, but the text is still set.
	 */
	private fun createParkIcon(park: OpenDataPark): com.google.android.gms.maps.model.BitmapDescriptor {
		val view = View.inflate(mContext, R.layout.custom_map_pin, null)
		when (mode) {
			Mode.BIKES -> {
				view.findViewById<ImageView>(R.id.imageView).setImageResource(when {
					park.hasSurveillance -> R.drawable.ic_pin_parking_securise
					else -> R.drawable.ic_pin_parking
				})
				view.findViewById<TextView>(R.id.textView).visibility = View.GONE
			}
			Mode.PLACES -> {
				view.findViewById<ImageView>(R.id.imageView).setImageResource(when {
					park.hasSurveillance -> R.drawable.ic_pin_parking_securise_blank
					else -> R.drawable.ic_pin_parking_blank
				})
				view.findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
			}
			else -> {
			}
		}
		val availability = park.availability
		view.findViewById<TextView>(R.id.textView).text = availability.free?.toString() ?: "--"
		return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(view.toBitmap())
	}

	private fun createStationIcon(station: OpenDataStation): com.google.android.gms.maps.model.BitmapDescriptor {
		val view = View.inflate(mContext, R.layout.custom_map_pin, null)

		// The overflow marker needs both the contract feature flag and the station's own flag.
		val hasOverflow = behavior.contract.features.isOverflowEnabled && station.hasOverflow

		// Order decides ties: closed beats disconnected, which beats overflow. For example, a
		// closed station with overflow still shows the closed marker.
		view.findViewById<ImageView>(R.id.imageView).setImageResource(when {
			!station.isOpen -> R.drawable.ic_marker_closed
			!station.isConnected -> R.drawable.ic_marker_disconnected
			hasOverflow -> R.drawable.ic_marker_open_overflow
			else -> R.drawable.ic_marker_open
		})

		val availability = when (mode) {
			Mode.BIKES -> station.totalStands.availabilities.bikes
			Mode.ELECTRICAL_REMOVABLE_BATTERY_BIKES -> station.totalStands.availabilities.electricalRemovableBatteryBikes
			Mode.CARGOS -> station.totalStands.availabilities.cargoBikes
			Mode.PLACES -> station.totalStands.availabilities.stands
		}
		// The count appears only for stations that are open and connected; otherwise the text is
		// cleared and the pin shows only its picture.
		view.findViewById<TextView>(R.id.textView).text = if (station.isOpen && station.isConnected)
			availability.toString()
		else
			null

		return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(view.toBitmap())
	}

	private fun createItineraryIcon(item: MapItem.ItineraryItem): com.google.android.gms.maps.model.BitmapDescriptor {
		// use a transparent icon when the transport is PEDESTRIAN
		if (item.origin.transport == Transport.PEDESTRIAN) {
			return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.transparent)
		}
		// The bubble is filled with the primary colour when selected and white otherwise; the
		// label comes from the itinerary type, and the when covers every type.
		val view = View.inflate(mContext, R.layout.itinerary_marker, null)
		view.findViewById<BubbleTextView>(R.id.textView_itinerary_label).apply {
			ViewCompat.setElevation(this, mContext.resources.getDimension(R.dimen.toolbar_elevation))
			setFillColor(if (item.isSelected) androidx.core.content.ContextCompat.getColor(mContext, R.color.colorPrimary) else Color.WHITE)
			isSelected = item.isSelected
		}.setText(
				when (item.origin.type) {
					Itinerary.Type.RECOMMENDED -> R.string.itinerary_type_recommended
					Itinerary.Type.BIS -> R.string.itinerary_type_bis
					Itinerary.Type.FASTER -> R.string.itinerary_type_faster
					Itinerary.Type.SAFER -> R.string.itinerary_type_safer
					Itinerary.Type.DIRECT -> R.string.itinerary_type_direct
					Itinerary.Type.RIDE -> R.string.itinerary_type_ride
					Itinerary.Type.VISIT -> R.string.itinerary_type_visit
				}
		)
		return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(view.toBitmap())
	}

	/**
	 * Exceptions from the base update are logged and swallowed, so a failing cluster does not
	 * propagate out of the render callback.
	 */
	override fun onClusterUpdated(cluster: com.google.maps.android.clustering.Cluster<MapItem>, marker: com.google.android.gms.maps.model.Marker) {
		try {
			super.onClusterUpdated(cluster, marker)
		} catch (e: Exception) {
			Timber.tag("onClusterUpdated").e("onClusterUpdated exception: ${e.message}")
		}
	}

	/**
	 * Returns null for any other MapItem subtype, which is then passed straight to the marker as
	 * its icon.
	 */
	fun getIcon(item: MapItem) = when (item) {
		is MapItem.Station -> createStationIcon(item.origin)
		is MapItem.Park -> createParkIcon(item.origin)
		is MapItem.ItineraryItem -> createItineraryIcon(item)
		is MapItem.ShopItem -> createShopIcon()
		else -> null
	}

	/**
	 * Locked on pendingListeners, like onClusterItemRendered, so a lookup and a registration
	 * cannot interleave with delivery of the marker.
	 */
	fun requestMarker(item: MapItem, listener: (com.google.android.gms.maps.model.Marker) -> Unit) = synchronized(pendingListeners) {

		val marker = getMarker(item)

		// if there is already a marker for the item
		if (marker != null) {

			// run the listener immediately
			listener.invoke(marker)
		} else {
			// Only one listener is kept per item: a later request before rendering replaces this
			// one, and the replaced listener is never called.
			pendingListeners[item] = listener
		}
	}

	/**
	 * Does nothing while the item has no marker of its own.
	 */
	fun refreshMarker(item: MapItem) {
		getMarker(item)?.let { marker ->
			updateMarker(item, marker)
		}
	}

	/**
	 * If building the icon fails, the error is logged and the marker is drawn with whatever
	 * options were already set.
	 */
	override fun onBeforeClusterItemRendered(item: MapItem, markerOptions: MarkerOptions) {
		try {
			val icon = getIcon(item)
			markerOptions.icon(icon)
			markerOptions.zIndex(when (item) {
				is MapItem.ItineraryItem -> if (item.isSelected) .9f else .8f
				else -> 1.0f
			})
		} catch (e: Exception) {
			Timber.tag("ClusterItemRendered").e("onBeforeClusterItemRendered exception: ${e.message}")
		}
	}

	override fun onCameraIdle() {

		val cameraPosition = map.cameraPosition
		// Example: if zoom_cluster_max were 14, zoom 13.5 counts as zoomed out, and zoom 14 does
		// not.
		val zoomedOut = cameraPosition.zoom < mContext.resources.getInteger(R.integer.zoom_cluster_max)

		// Clearing removes every current marker, so the ones drawn next follow the new
		// shouldRenderAsCluster result, which depends on isZoomedOut.
		if (isClusteringEnabled && zoomedOut != isZoomedOut) {

			clusterManager.clusterMarkerCollection.clear()
			clusterManager.markerCollection.clear()
		}

		// Updated even while clustering is disabled, so enabling it later compares against the
		// real zoom state.
		isZoomedOut = zoomedOut
	}

	/**
	 * Delivers the marker to a waiting requestMarker listener at most once, because the listener
	 * is removed as it is taken.
	 */
	override fun onClusterItemRendered(item: MapItem, marker: com.google.android.gms.maps.model.Marker) {
		synchronized(pendingListeners) {
			// execute listener associated to the item
			pendingListeners.remove(item)?.invoke(marker)
		}
	}

	override fun onClusterItemUpdated(item: MapItem, marker: com.google.android.gms.maps.model.Marker) {
		// The base update runs first; the icon and z-index then overwrite its result with the
		// item's current state.
		super.onClusterItemUpdated(item, marker)
		try {
			val icon = getIcon(item)
			marker.setIcon(icon)
			marker.zIndex = (when (item) {
				is MapItem.ItineraryItem -> if (item.isSelected) .9f else .8f
				else -> 1.0f
			})
		} catch (e: Exception) {
			Timber.tag("ClusterItemRendered").e("onClusterItemUpdated exception: ${e.message}")
		}
	}

	/**
	 * Returns whether the mode differed from the previous one. Existing markers keep their old
	 * icons until something refreshes them.
	 */
	fun setMode(mode: Mode): Boolean {
		val modeChanged = mode != this.mode
		this.mode = mode
		return modeChanged
	}

	/**
	 * Every cluster gets the same secondary colour, whatever its size.
	 */
	override fun getColor(clusterSize: Int): Int {
		return androidx.core.content.ContextCompat.getColor(mContext, R.color.colorSecondary)
	}

	/**
	 * The decision ignores the cluster's contents; it depends only on the clustering flag and the
	 * zoom state.
	 */
	override fun shouldRenderAsCluster(cluster: com.google.maps.android.clustering.Cluster<MapItem>): Boolean {
		return isClusteringEnabled && isZoomedOut
	}

	/**
	 * Each value selects the station availability counter shown on pins; PLACES also switches park
	 * pins to the variant that shows the free count.
	 */
	enum class Mode {

		BIKES,

		ELECTRICAL_REMOVABLE_BATTERY_BIKES,

		CARGOS,

		PLACES
	}
}
