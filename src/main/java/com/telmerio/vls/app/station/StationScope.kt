package com.telmerio.vls.app.station

import javax.inject.Scope

/**
 * One instance per station screen (StationModule, StationBindingModule): the hand-written
 * injection (di/MapPartBindings.injectStationActivity) builds them once per StationActivity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class StationScope
