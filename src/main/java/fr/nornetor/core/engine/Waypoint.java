/*
 * Tags a latitude/longitude position with a type string and converts to and from GeoPoint.
 * Altitude is not kept, so a GeoPoint converted in and back out comes out with altitude 0. Its
 * fields are public and mutable, and it travels by Java serialization or as a Parcelable.
 */
package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressWarnings({"unused", "CanBeFinal"})
public class Waypoint implements Serializable, Parcelable {

    public Waypoint() {
    }

    public String type;
    public double latitude, longitude;

    public Waypoint(String type, GeoPoint geoPoint) {
        // Copies only latitude and longitude; geoPoint must not be null.
        this(type, geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    public Waypoint(String type, double lat, double lng) {
        this.type = type;
        latitude = lat;
        longitude = lng;
    }

    @Override
    public String toString() {
        return "Waypoint{" +
                "type='" + type + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    protected Waypoint(Parcel in) {
        // Reads type, latitude and longitude in the order writeToParcel writes them; a null type
        // survives the round trip.
        type = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public GeoPoint toGeoPoint() {
        return new GeoPoint(latitude, longitude);
    }

    public static final Creator<Waypoint> CREATOR = new Creator<Waypoint>() {
        @Override
        public Waypoint createFromParcel(Parcel in) {
            return new Waypoint(in);
        }

        @Override
        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };
}
