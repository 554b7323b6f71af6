/*
 * Runs bike guidance along an itinerary on a map. The itinerary's sections are flattened into one
 * step list, and GPS fixes from the fused provider are filtered and sent to
 * presenter.updatePosition. Results come back through the view callbacks: onNavigationUpdated
 * snaps and moves the camera, advances stepIndex, updates time and distance, checks arrival and
 * asks for a reroute when the user is too far off route. The itinerary, step list, stepIndex,
 * arrived, itineraryRequested and lastUpdateTime are shared across these callbacks. onViewCreated
 * must initialise the speech engine and location client before onDestroyView releases them.
 */
package com.telmerio.vls.app.itinerary.guidance

import icons.DirectionIcons

import presentation.ItineraryGuidancePresenter
import presentation.ItineraryGuidanceView

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices

import helpers.AnalyticsHelper
import helpers.DialogHelper

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.cyclocity.vls.domain.model.itinerary.NavigationInfo
import com.telmerio.cyclocity.vls.domain.model.itinerary.Step
import com.telmerio.vls.app.location.LocationForegroundService
import com.telmerio.vls.app.map.wrapper.MapWrapper
import com.telmerio.vls.databinding.FragmentItineraryGuidanceBinding
import com.telmerio.vls.luxembourg.R

import display.GuidanceDisplay
import formatting.NumberFormatter
import mappers.LocationMapper
import mylocation.MyLocationSource
import app.extensions.navigateToDestination

import javax.inject.Inject

import kotlin.math.roundToInt

class ItineraryGuidanceFragment : BaseItineraryGuidanceFragment(), ItineraryGuidanceView, TextToSpeech.OnInitListener {

    @Inject
    override lateinit var presenter: ItineraryGuidancePresenter

    @Inject
    lateinit var myLocationSource: MyLocationSource

    /**
     * Set in onCreateView and nulled in onDestroyView; between those points requireBinding throws.
     */
    private var binding: FragmentItineraryGuidanceBinding? = null

    private var itinerary: Itinerary? = null
    /**
     * Steps of every section in section order; stepIndex and previousStepIndex index into this
     * flat list, not into one section.
     */
    private val steps = mutableListOf<Step>()
    /**
     * Read by checkArrival and distanceToCurrentStep; it is not reassigned in this class, so both
     * use the first section.
     */
    private var sectionIndex = 0
    private var stepIndex = 0
    /**
     * Starts at 0 and is reset to -1 by onItineraryFound; speech is only triggered when the step
     * before the new step differs from this value.
     */
    private var previousStepIndex = 0

    /**
     * Once true, onNavigationUpdated stops updating the step display, the icons and rerouting;
     * only onItineraryFound clears it.
     */
    private var arrived = false
    /**
     * Blocks further reroute requests while one is pending; found, error and no-result callbacks
     * all clear it.
     */
    private var itineraryRequested = false
    /**
     * Wall-clock milliseconds of the last processed fix; 0 makes the first fix's elapsed time
     * huge, so that fix is never throttled.
     */
    private var lastUpdateTime = 0L

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    private lateinit var textToSpeech: TextToSpeech
    private var speechEnabled = false

    private fun requireBinding(): FragmentItineraryGuidanceBinding = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachPresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentItineraryGuidanceBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Speech is shut down before the view goes away; the keep-screen-on flag added in
     * onViewCreated is cleared here so it does not outlive the guidance screen. Location updates
     * are removed here too, so the callback cannot reach requireBinding after it was nulled.
     */
    override fun onDestroyView() {
        shutdownSpeech()
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroyView()
        binding = null

        requireHostActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLocationUpdates must come before startLocationUpdates, because it initialises the
        // lateinit client and callback that the request uses.
        setupViews()
        setupLocationUpdates()
        startLocationUpdates()

        requireBinding().closeButton.setOnClickListener { onEndClicked(it) }

        requireHostActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onMapReady(wrapper: MapWrapper) {
        // The built-in location dot is turned off because showItinerary draws its own bike marker,
        // and guidance starts only once the map can receive items.
        wrapper.setMyLocationEnabled(false)
        presenter.startGuidance()
    }

    override fun shouldShowMyLocation() = false

    /**
     * Installs the itinerary. If a last known location exists, it places the bike marker, centres
     * at zoom 18 and sends that position to the presenter at once, without waiting for a fresh GPS
     * fix.
     */
    override fun showItinerary(itinerary: Itinerary) {
        setItinerary(itinerary)
        val location = myLocationSource.lastLocation()

        location?.let {
            val position = LocationMapper.androidLocationToLatLng(it)

            // If the drawable cannot be loaded, no marker is added, but centring and the position
            // update still happen.
            ContextCompat.getDrawable(requireHostActivity(), R.drawable.ic_bike)?.let { drawable ->
                val descriptor = drawableToDescriptor(drawable)
                mapWrapper().addUserMarker(position, descriptor)
            }

            mapWrapper().centerOn(position, 18f)
            mapWrapper().refresh()

            presenter.updatePosition(LocationMapper.fromLatLng(position))
        }

        refreshDirectionIcons()
    }

    override fun stopLocationService() {
        context?.stopService(Intent(context, LocationForegroundService::class.java))
    }

    /**
     * Handles a reroute result by resetting all progress. previousStepIndex becomes -1 so that the
     * first advance on the new route is spoken, even when its previous index is 0.
     */
    override fun onItineraryFound(
        foundItinerary: Itinerary,
        userPosition: model.Location
    ) {
        arrived = false
        previousStepIndex = -1
        stepIndex = 0
        lastUpdateTime = 0
        steps.clear()
        setItinerary(foundItinerary)
        itineraryRequested = false
    }

    override fun onInit(status: Int) {
        // On failure no language is set. Device languages other than French and Spanish fall back
        // to English.
        if (status != TextToSpeech.SUCCESS) return
        val lang = java.util.Locale.getDefault().language
        val locale = when (lang) {
            "fr" -> java.util.Locale.FRENCH
            "es" -> java.util.Locale("es", "ES")
            else -> java.util.Locale.ENGLISH
        }
        textToSpeech.setLanguage(locale)
    }

    override fun onItineraryError(error: Throwable) {
        // Clearing the flag lets a later off-route update request a reroute again.
        itineraryRequested = false
        print("load itineraries error : $error")
    }

    override fun onNoItineraryFound() {
        itineraryRequested = false
        print("load itineraries error : no itinerary found")
    }

    override fun navigateToMap() {
        // The host activity is finished after navigating, so the guidance screen does not stay
        // behind the map.
        navigateToDestination(requireHostActivity(), R.id.nav_map)
        requireHostActivity().finish()
    }

    override fun showMaxDistanceAlert() {
        // The literal 50 fills the string's placeholder; it is not read from maxDistanceFromRoute.
        val message = getString(R.string.itinerary_max_distance_alert, 50)

        DialogHelper.showAlert(requireHostActivity(), message) {
            onAlertDismissed()
        }
    }

    override fun onNavigationUpdated(
        navigationInfo: NavigationInfo,
        userLocation: model.Location
    ) {
        // The snapped point only positions the map. The raw user location still supplies the
        // bearing and drives the arrival and reroute checks.
        val snappedPosition = snapToProjection(navigationInfo, userLocation)
        moveCamera(userLocation, snappedPosition)
        // Must run before showCurrentStep so that the displayed step uses the updated stepIndex;
        // remaining time and distance are refreshed even after arrival.
        updateCurrentStep(navigationInfo)
        showNavigationInfo(navigationInfo)

        itinerary?.let { checkArrival(it, userLocation, navigationInfo) }

        if (!arrived) {
            showCurrentStep(navigationInfo)
            updateDirectionIcons()
            rerouteIfNeeded(navigationInfo, userLocation)
        }
    }

    private fun setupViews() {
        // The engine initialises asynchronously and reports back through onInit on this fragment.
        textToSpeech = TextToSpeech(context, this)

        val myLocationButton = requireBinding().mapLayoutItineraryGuidance.myLocationButton
        val voiceButton = requireBinding().voiceButton
        myLocationButton.visibility = View.GONE
        requireBinding().mapLayoutItineraryGuidance.mapControls.hide()

        voiceButton.setOnClickListener { toggleVoice(voiceButton, it) }
    }

    /**
     * Flips speechEnabled, swaps the button icon and logs the new state. Nothing is spoken here;
     * speech only happens on the next step change.
     */
    private fun toggleVoice(voiceButton: ImageView, view: View) {
        speechEnabled = !speechEnabled

        val actionValue = if (speechEnabled) {
            voiceButton.setImageResource(R.drawable.ic_volume_audio_on)
            "Sound activated"
        } else {
            voiceButton.setImageResource(R.drawable.ic_volume_audio_off)
            "Sound deactivated"
        }

        AnalyticsHelper.logEvent(analyticsContext(), "Wemap", "Guidance", actionValue)
    }

    private fun setupLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireHostActivity())

        // Fixes in a batch are handled in order. A fix less accurate than 5 m that arrives within
        // locationRefreshDelay seconds of the last processed one ends the loop, dropping the rest
        // of the batch. For example, with a delay of 3, a 12 m fix after 2.9 s (truncated to 2) is
        // dropped, while the same fix after 3 s is processed. Fixes at 5 m or better always pass.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    val accuracy = location.accuracy
                    val now = System.currentTimeMillis()
                    val elapsed = (now - lastUpdateTime) / 1000

                    val tooInaccurate = accuracy > 5f
                    val notTooSlow = elapsed < configurationManager().contract.itinerarySettings().locationRefreshDelay()
                    if (tooInaccurate && notTooSlow) break

                    itinerary?.let {
                        showSpeed(location)
                        presenter.updatePosition(LocationMapper.fromAndroidLocation(location))
                    }

                    // Updated even when no itinerary is set, so throttling still tracks fixes that
                    // were not forwarded.
                    lastUpdateTime = now
                }
            }
        }
    }

    private fun startLocationUpdates() {
        // Asks for high-accuracy fixes about every 2 s, at most one per second. Delivery on the
        // main looper lets the callback touch views directly.
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(2000)
            .setFastestInterval(1000)

        fusedLocationClient.requestLocationUpdates(
            request,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * Unlike endNavigation, this closes guidance without calling presenter.stopNavigation.
     */
    private fun onEndClicked(view: View) {
        AnalyticsHelper.logEvent(analyticsContext(), "Wemap", "Itinerary", "End")
        presenter.closeGuidance()
    }

    /**
     * Used by the arrival dialog: it stops navigation first, then logs the event and closes
     * guidance.
     */
    private fun endNavigation() {
        presenter.stopNavigation()
        AnalyticsHelper.logEvent(analyticsContext(), "Wemap", "Itinerary", "End")
        presenter.closeGuidance()
    }

    private fun showArrivalDialog() {
        DialogHelper.showMessage(
            requireHostActivity(),
            null,
            getString(R.string.itinerary_arrival_message)
        ) {
            onArrivalConfirmed()
        }
    }

    private fun onArrivalConfirmed() {
        endNavigation()
    }

    private fun onAlertDismissed() {
        finish()
    }

    /**
     * textToSpeech is lateinit and set in setupViews, so this requires that onViewCreated has run.
     * Queued speech is stopped before the engine is released.
     */
    private fun shutdownSpeech() {
        textToSpeech.let {
            it.stop()
            it.shutdown()
        }
    }

    /**
     * Flattens the sections into steps. For example, sections of 3 and 2 steps give indices 0 to
     * 4. It then replaces the map items with one itinerary item that carries start and end
     * markers.
     */
    private fun setItinerary(newItinerary: Itinerary) {
        this.itinerary = newItinerary

        steps.clear()
        newItinerary.sections.forEach { section ->
            steps.addAll(section.steps)
        }

        val itineraryMapItem = mapWrapper().createItineraryItem(newItinerary, displayStartAndEndMarkers = true)

        mapWrapper().setItems(arrayOf(itineraryMapItem), false)
    }

    private fun updateDirectionIcons() {
        // Current step
        setDirectionIcon(stepIndex, requireBinding().currentStepIcon)
        // Next step
        setDirectionIcon(stepIndex + 1, requireBinding().nextStepIcon)
    }

    /**
     * The parameter shadows the stepIndex field. A step without a direction, or an index past the
     * end, leaves the view's previous image in place. For example, with 5 steps and stepIndex 4,
     * nextStepIcon keeps its old icon.
     */
    private fun setDirectionIcon(stepIndex: Int, directionIcon: ImageView?) {
        // Ignore indices past the last step
        if (steps.size > stepIndex) {
            val action = steps[stepIndex].instruction.direction
            if (action != null) {
                val iconId = DirectionIcons.iconFor(action)
                directionIcon?.setImageResource(iconId)
            }
        }
    }

    private fun refreshDirectionIcons() {
        updateDirectionIcons()
    }

    private fun showCurrentStep(navigationInfo: NavigationInfo?) {
        // Requires a non-empty step list; steps[stepIndex] throws otherwise.
        val currentStep = steps[stepIndex]

        navigationInfo?.let { showDistance(it) }

        requireBinding().currentStepStreetName.text = currentStep.name
    }

    private fun showDistance(navigationInfo: NavigationInfo) {
        // A missing remaining distance shows as 0, formatted with no decimals; the unit is always
        // the plural meters string.
        val distance = navigationInfo.remainingStepDistance ?: 0.0
        val distanceText = NumberFormatter.format(distance, 0, false)

        requireBinding().currentStepDistance.text = distanceText
        requireBinding().currentStepDistanceUnit.text = getString(R.string.itinerary_distance_meters_other)
    }

    private fun showRemainingTime(navigationInfo: NavigationInfo) {
        // The remaining time is truncated to an Int, and that same value feeds both the duration
        // text and the arrival clock time.
        val remainingTime = navigationInfo.remainingTime.toInt()
        val formatter = GuidanceDisplay

        val timeText = formatter.formatDuration(remainingTime)
        requireBinding().timeText.text = timeText

        val arrivalTime = remainingTime.let(formatter::arrivalTime)
        val arrivalTimeText = arrivalTime.let(formatter::formatTime)
        requireBinding().arrivalTimeText.text = arrivalTimeText
    }

    private fun showNavigationInfo(navigationInfo: NavigationInfo) {
        showRemainingTime(navigationInfo)
        showRemainingDistance(navigationInfo)
    }

    private fun showSpeed(location: Location) {
        // Converts m/s to km/h: 4.2 m/s gives 15.12, shown as 15 km/h.
        requireBinding().speed.text = "${(location.speed * 3.6).roundToInt()} km/h"
    }

    private fun checkArrival(
        itinerary: Itinerary,
        userPosition: model.Location,
        navigationInfo: NavigationInfo
    ) {
        // Only the last section is checked, and only once, because arrived stays true afterwards.
        if (arrived || sectionIndex != itinerary.sections.lastIndex) return
        val lastIndex = steps.lastIndex
        // With 5 steps, lastIndex is 4; at stepIndex 4 the next-step row is hidden, so it does not
        // show a step that does not exist.
        requireBinding().nextStepLayout.visibility = if (stepIndex >= lastIndex) View.INVISIBLE else View.VISIBLE
        val distance = distanceToCurrentStep(userPosition)

        // Arrival is reached either when no next step remains or when the user is within 10 m of
        // the section's last step.
        if (navigationInfo.nextStep == null || distance <= 10) {
            arrived = true
            requireBinding().currentStepStreetName.text = steps[lastIndex].name
            requireBinding().run {
                GuidanceDisplay.hideViews(currentStepIcon, currentStepDistance, currentStepDistanceUnit, bottomLayout)
            }

            showArrivalDialog()
        }
    }

    private fun distanceToCurrentStep(userPosition: model.Location): Double {
        // Both points are wrapped in Location objects so that Location.distanceTo can return the
        // distance in metres.
        val location = Location("").apply {
            latitude = userPosition.latitude
            longitude = userPosition.longitude
        }
        itinerary?.let {
            // Measures to the last step of the current section, not to stepIndex; returns 0 when
            // there is no itinerary or the section has no steps, which counts as arrived.
            val section = it.sections[sectionIndex]
            section.steps.lastOrNull()?.let { step ->
                return distanceBetween(step.stepLocation, location)
            }
        }

        return 0.0
    }

    private val Step.stepLocation
        get() = Location("location").apply {
            latitude = point.latitude
            longitude = point.longitude
        }

    private fun distanceBetween(startLocation: Location, endLocation: Location): Double {
        return startLocation.distanceTo(endLocation).toDouble()
    }

    private fun rerouteIfNeeded(navigationInfo: NavigationInfo, userPosition: model.Location) {
        // A missing projection counts as 0 m, so no reroute is requested. The distance is
        // truncated before comparing: with a maximum of 50, 49.9 m gives 49 and no reroute, while
        // 50.3 m gives 50 and triggers one.
        val distance = navigationInfo.projection?.distance ?: 0.0
        val maxDistance = configurationManager().contract.itinerarySettings().maxDistanceFromRoute()

        if (!itineraryRequested && distance.toInt() >= maxDistance) {
            requestReroute(userPosition)
        }
    }

    private fun requestReroute(userPosition: model.Location) {
        // Set before the request so that later updates do not send duplicates while the presenter
        // works.
        itineraryRequested = true
        itinerary?.let { presenter.requestItinerary(it, userPosition) }
    }

    /**
     * Finds the navigation's next step in the flat list by equality and makes it the current step
     * shown. Index 0 never advances; index 1 advances only within 10 m of the route (a missing
     * projection counts as 99 m); index 2 or higher always advances. For example, moving to index
     * 3 from 2 sets previousStepIndex to 2 and speaks.
     */
    private fun updateCurrentStep(navigationInfo: NavigationInfo) {
        val nextStep = navigationInfo.nextStep
        val nextStepIndex = steps.indexOf(nextStep)

        if (nextStepIndex == -1) return
        if (stepIndex == nextStepIndex) return

        val shouldUpdate = (navigationInfo.projection?.distance ?: 99.0) <= 10

        if (nextStepIndex > 1 || (nextStepIndex == 1 && shouldUpdate)) {
            val newPreviousIndex = nextStepIndex - 1
            // Before any reroute, previousStepIndex starts at 0, so the first advance to index 1
            // matches it and is not spoken.
            val isSamePrevious = newPreviousIndex == previousStepIndex

            previousStepIndex = newPreviousIndex
            stepIndex = nextStepIndex

            if (speechEnabled && !isSamePrevious) {
                speakInstruction(navigationInfo)
            }
        }
    }

    private fun snapToProjection(
        navigationInfo: NavigationInfo,
        userPosition: model.Location
    ): model.Location {
        val snappedPosition = navigationInfo.projection?.projected

        // The projected point on the route is used only within 10 m of it; a missing distance
        // counts as 99 m, so the raw position is kept.
        return if (snappedPosition != null && (navigationInfo.projection?.distance ?: 99.0) <= 10) {
            snappedPosition
        } else {
            userPosition
        }
    }

    private fun moveCamera(
        userPosition: model.Location,
        snappedPosition: model.Location
    ) {
        val zoom = mapWrapper().currentZoom()

        val mapLatLng = LocationMapper.toLatLng(snappedPosition)
        // A zoom of 10 or less is reset to 18 for street-level guidance; any closer zoom the user
        // chose is kept.
        val mapZoom = if (zoom <= 10f) 18f else zoom
        val bearing = userPosition.bearing

        mapWrapper().updateUserPosition(mapLatLng)
        mapWrapper().animateTo(mapLatLng, mapZoom, bearing)
    }

    private fun speakInstruction(navigationInfo: NavigationInfo) {
        val step = navigationInfo.nextStep
        val distance = (navigationInfo.remainingStepDistance?.toInt() ?: 0).toString()
        val distanceUnit = getString(R.string.itinerary_distance_meters_other)
        val instruction = step?.instruction?.text

        val speech = getString(R.string.itinerary_instruction_to_speech, distance, distanceUnit, instruction)

        // QUEUE_FLUSH cuts off any instruction still being spoken, so only the latest step is
        // heard.
        textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    private fun showRemainingDistance(navigationInfo: NavigationInfo) {
        val (distance, unit) = formatDistance(navigationInfo.remainingDistance.toInt())
        requireBinding().distanceText.text = "$distance $unit"
    }

    /**
     * Kilometres are truncated, not rounded: 1999 m gives 1 with the plural for 1, while 999 m
     * stays 999 with a literal "m".
     */
    private fun formatDistance(distance: Int): Pair<Int, String> {
        return if (distance >= 1000) {
            val distanceInKm = distance / 1000
            val unit = resources.getQuantityString(R.plurals.itinerary_distance_km, distanceInKm)
            distanceInKm to unit
        } else {
            distance to "m"
        }
    }

    /**
     * Rasterises the drawable at its intrinsic size. The bounds cover the whole bitmap so the icon
     * fills it, and the map marker needs a bitmap.
     */
    private fun drawableToDescriptor(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    companion object
}
