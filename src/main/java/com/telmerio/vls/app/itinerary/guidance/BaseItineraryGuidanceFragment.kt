/*
 * Adapts the generic map fragment to guidance. It injects the fragment once and keeps the
 * GoogleMap from onMapReady. When the MapView is ready, it pairs both in a MapWrapper, sets the
 * location layer and hands the wrapper to the onMapReady(MapWrapper) overload. Subclasses attach
 * the presenter through attachPresenter, and onDestroy detaches it.
 */
package com.telmerio.vls.app.itinerary.guidance

import android.content.Context
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.behavior.AppBehavior
import app.itinerary.inject.InstructionFormatter
import com.google.android.gms.maps.GoogleMap
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.vls.app.map.AbstractMapFragment
import com.telmerio.vls.app.map.wrapper.MapWrapper
import com.telmerio.vls.databinding.FragmentBaseMapBinding
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ia.Contract
import map.MapView
import presentation.ItineraryGuidancePresenter
import presentation.ItineraryGuidanceView

/**
 * The guidance screen's base: a map screen (AbstractMapFragment) injected through its own
 * injector, which hands its subclass the map as a [MapWrapper] once it is ready and keeps the
 * presenter attached while the fragment lives.
 */
abstract class BaseItineraryGuidanceFragment : AbstractMapFragment() {

    abstract var presenter: ItineraryGuidancePresenter

    private var guidanceInjected = false
    private var googleMap: GoogleMap? = null
    private var guidanceMap: MapWrapper? = null

    /**
     * The flag keeps a repeated inject() call from injecting twice. The casts need the component
     * to implement ItineraryGuidanceFragmentInjector and the fragment to be an
     * ItineraryGuidanceFragment, or a ClassCastException is thrown.
     */
    override fun inject() {
        if (!guidanceInjected) {
            guidanceInjected = true
            ((this as GeneratedComponentManagerHolder).generatedComponent() as ItineraryGuidanceFragmentInjector)
                .injectFragment(this as ItineraryGuidanceFragment)
        }
    }

    protected fun attachPresenter(presenter: ItineraryGuidancePresenter, view: ItineraryGuidanceView) =
        presenter.attachView(view)

    override fun onDestroy() {
        // The presenter is detached before the base class's own teardown runs.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * googleMap stays null until this runs, so a wrapper built before then holds no GoogleMap.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        super.onMapReady(map)
    }

    override fun onMapWrapperReady(mapWrapper: MapView) {
        guidanceMap = MapWrapper(mapWrapper, googleMap)
        mapWrapper.setLocationEnabled(shouldShowMyLocation())
        // This calls the MapWrapper overload below, not onMapReady(GoogleMap).
        onMapReady(mapWrapper())
    }

    open fun onMapReady(wrapper: MapWrapper) {}

    /** Whether the map shows the device's own location layer. */
    open fun shouldShowMyLocation() = true

    /**
     * Returns the wrapper built in onMapWrapperReady; before that, every call builds a new wrapper
     * that is not kept.
     */
    protected fun mapWrapper(): MapWrapper = guidanceMap ?: MapWrapper(mapWrapper, googleMap)

    protected fun requireHostActivity(): AppCompatActivity = requireBaseActivity()

    protected fun configurationManager(): AppBehavior = behavior

    protected fun analyticsContext(): Context = requireContext()

    /** The instruction as the rider hears it: the itinerary list's text, without its markup. */
    protected val Instruction.text: String
        get() = Html.fromHtml(InstructionFormatter.instructionText(requireContext(), this)).toString()

    /** The map's own controls (location and refresh buttons), which the guidance does not offer. */
    protected val FragmentBaseMapBinding.mapControls: MapControls
        get() = MapControls(myLocationButton, refreshButton)

    class MapControls(private vararg val views: View) {
        // For example, mapControls.hide() sets both myLocationButton and refreshButton to GONE.
        fun hide() = views.forEach { it.visibility = View.GONE }
    }
}

/** The guidance fragment's injector (di/FragmentComponentImpl, part: guidance). */
interface ItineraryGuidanceFragmentInjector {
    fun injectFragment(fragment: ItineraryGuidanceFragment)
}

/**
 * The guidance's settings: the contract carries none, so they are the app's own. A fix is taken
 * at most every [locationRefreshDelay] seconds unless it is precise; [maxDistanceFromRoute]
 * metres off the route, a new route is asked for.
 */
class ItinerarySettings {
    fun locationRefreshDelay(): Long = 5

    fun maxDistanceFromRoute(): Int = 50
}

/**
 * Ignores the contract's content: every call returns new default settings.
 */
fun Contract.itinerarySettings() = ItinerarySettings()
