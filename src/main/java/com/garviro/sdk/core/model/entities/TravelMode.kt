/*
 * Represents a travel mode as a sealed hierarchy carrying a routing preference, serialized through
 * TravelModeSerializer, and maps each mode to and from a fixed uppercase name. Only Bike takes a
 * chosen preference; Car and Walk use DEFAULT.
 */
package com.garviro.sdk.core.model.entities

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable

@Serializable(with = TravelModeSerializer::class)
sealed class TravelMode(val preference: Preference ) {
    class Bike(preference: Preference = Preference.DEFAULT) : TravelMode(preference)
    class Car(): TravelMode(Preference.DEFAULT)
    class Walk(): TravelMode(Preference.DEFAULT)

    fun toSerializableName() :String {
        return when (this) {
            is Walk -> "WALK"
            is Car -> "CAR"
            is Bike -> "BIKE"
        }
    }

    @Serializable
    enum class Preference() {
        DEFAULT, SAFEST, FASTEST, TOURISM
    }

    companion object {
        /**
         * Unknown names throw SerializationException, and Bike decodes with DEFAULT because the
         * name carries no preference.
         */
        fun fromSerializableName(serializableName: String): TravelMode {
            return when (serializableName) {
                "WALK" -> Walk()
                "CAR" -> Car()
                "BIKE" -> Bike()
                else -> throw SerializationException("Received unknown serializable name - $serializableName")
            }
        }
    }
}
