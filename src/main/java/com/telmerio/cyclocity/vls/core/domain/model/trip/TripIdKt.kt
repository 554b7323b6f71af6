package com.telmerio.cyclocity.vls.core.domain.model.trip

import java.util.UUID

/** The trip's id, under the name the self-care screens and presenters read it by. */
val Trip.tripId: UUID? get() = id
