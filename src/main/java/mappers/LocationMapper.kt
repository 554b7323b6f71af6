/*
 * Three stateless conversions copy latitude and longitude between the platform's Location, the
 * map's LatLng and model.Location, so each call stands alone.
 */
package mappers

import com.google.android.gms.maps.model.LatLng
import model.Location

/**
 * Converts between the device's positions (android.location.Location), the map's LatLng and the
 * app's model.Location. The device's bearing is kept, so the guidance can turn the map with the
 * rider.
 */
object LocationMapper {

    fun androidLocationToLatLng(location: android.location.Location): LatLng =
        LatLng(location.latitude, location.longitude)

    fun fromLatLng(latLng: LatLng): Location = Location(latLng.latitude, latLng.longitude)

    /**
     * Only this conversion gives model.Location a bearing, the device's heading; the one from
     * LatLng sets none, since a LatLng has none to give.
     */
    fun fromAndroidLocation(location: android.location.Location): Location =
        Location(location.latitude, location.longitude).apply { bearing = location.bearing }

    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)
}
