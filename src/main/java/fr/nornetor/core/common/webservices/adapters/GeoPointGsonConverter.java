/*
 * Converts a GeoPoint to and from a single JSON string of the form latitude;longitude for Gson, so
 * a point travels as one text value and not as an object. Altitude is not written, so a point read
 * back always has altitude 0.
 */
package fr.nornetor.core.common.webservices.adapters;

import text.EmptyChecks;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.GeoPoint;

import java.io.IOException;

public class GeoPointGsonConverter extends TypeAdapter<GeoPoint> {
    private static GeoPointGsonConverter instance;

    /**
     * Creates one shared converter on the first call; later calls return that same instance.
     */
    public static GeoPointGsonConverter getInstance() {
        if (instance == null) {
            instance = new GeoPointGsonConverter();
        }

        return instance;
    }

    @Override
    public GeoPoint read(JsonReader in) throws IOException {
        String geoPoint = in.nextString();

        // An empty string, or the text null in any letter case, becomes a null point, which
        // matches what write emits for a null point.
        if (EmptyChecks.isEmpty(geoPoint) || geoPoint.equalsIgnoreCase("null")) {
            return null;
        }

        // For example 48.85;2.35 splits into latitude 48.85 and longitude 2.35; any fields after
        // the second are ignored.
        String[] buffer = geoPoint.split(";");
        double latitude = Double.parseDouble(buffer[0]),
                longitude = Double.parseDouble(buffer[1]);

        return new GeoPoint(latitude, longitude);
    }

    @Override
    public void write(JsonWriter out, GeoPoint geoPoint) throws IOException {
        if (geoPoint != null) {
            out.value(geoPoint.getLatitude() + ";" + geoPoint.getLongitude());
        } else {
            out.value("null");
        }
    }
}
