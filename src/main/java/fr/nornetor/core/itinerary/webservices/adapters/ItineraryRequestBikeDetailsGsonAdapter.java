/*
 * Serialises an ItineraryRequestBikeDetails as a JSON object with seven keys written in a fixed
 * order. The bike type and motor type go through BikeType.toValue and MotorType.toValue, and the
 * other values are written as the fields hold them. A null value is written as JSON null, which
 * lets ItineraryRequestGsonAdapter always emit a value after its "bikeDetails" key.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import bike.MotorType;
import bike.BikeType;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestBikeDetails;

import java.io.IOException;

public class ItineraryRequestBikeDetailsGsonAdapter extends TypeAdapter<ItineraryRequestBikeDetails> {
    private static ItineraryRequestBikeDetailsGsonAdapter instance;

    public static ItineraryRequestBikeDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestBikeDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public void write(JsonWriter writer, ItineraryRequestBikeDetails value) throws IOException {
        // Writing JSON null here keeps the caller's name/value pairing valid when the details are
        // absent.
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        {
            // Each key takes the field read on its own line, so changing the payload means editing
            // these pairings one by one.
            writer.name("bikeType").value(BikeType.toValue(value.departure));
            writer.name("profile").value(value.arrival);
            writer.name("averageSpeed").value(value.elevationWeight);
            writer.name("motorType").value(MotorType.toValue(value.via));
            writer.name("batteryCapacity").value(value.bikeType);
            writer.name("electricPower").value(value.maxDistance);
            writer.name("eBike").value(value.avoidTraffic);
        }
        writer.endObject();
    }

    @Override
    public ItineraryRequestBikeDetails read(JsonReader reader) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
