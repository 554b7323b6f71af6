/*
 * Base class for info windows: subclasses build the view for a marker and supply the item that
 * clickListener receives.
 */
package map

import android.view.View
import com.telmerio.vls.app.map.model.MapItem
import com.google.android.gms.maps.model.Marker

abstract class MapInfoWindow<T: MapItem> {

    abstract fun createInfoWindow(marker: Marker): View?

    var clickListener: ((T) -> Unit)? = null

    abstract fun getItem(): T
}
