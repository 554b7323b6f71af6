package com.telmerio.vls.app.station

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** One-off look at the map and the station screen (not committed). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StationShotTmp {
    private fun shot(activity: android.app.Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(File("/tmp/s3/$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun look() {
        StandInNetwork.startServer()
        val (activity, mapFragment) = MapStart.start()
        val map = MapStart.googleMap(mapFragment)
        idleUntil { map.markers.any { it.title == "GARE CENTRALE" } }
        idleUntil(2000) { false }
        shot(activity, "map-main")
        map.clickMarker("GARE CENTRALE")
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val station = Robolectric.buildActivity(StationActivity::class.java, started).setup().visible().get()
        val bikes = station.findViewById<RecyclerView>(R.id.bikesRecyclerView)
        idleUntil { (bikes.adapter?.itemCount ?: 0) >= 8 }
        idleUntil(1000) { false }
        shot(station, "map-station")
    }
}
