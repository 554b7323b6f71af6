/*
 * Represents a position as latitude, longitude and altitude, set only through its constructors or
 * a Parcel and compared by value. Equality and hashing cover all three coordinates, so two points
 * at the same place but with different altitudes are not equal. It can travel by Java
 * serialization or as an Android Parcelable.
 */
package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GeoPoint implements Serializable, Parcelable {
    private double latitude, longitude, altitude;

    public GeoPoint() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoPoint)) return false;

        GeoPoint geoPoint = (GeoPoint) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(geoPoint.latitude, latitude) != 0) return false;
        if (Double.compare(geoPoint.longitude, longitude) != 0) return false;
        return Double.compare(geoPoint.altitude, altitude) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Zero, and also -0.0 since it compares equal to 0.0 with !=, maps to 0; any other value
        // contributes its bit pattern truncated to int.
        temp = latitude != 0.0d ? Double.doubleToLongBits(latitude) : 0L;
        result = (int) temp * 31;
        temp = longitude != 0.0d ? Double.doubleToLongBits(longitude) : 0L;
        result = (int) (result + temp) * 31;
        temp = altitude != 0.0d ? Double.doubleToLongBits(altitude) : 0L;
        return (int) (result + temp);
    }

    @Override
    public String toString() {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return "{" +
                "lat=" + String.format("%.4f", latitude) +
                ", lon=" + String.format("%.4f", longitude) +
                ", alt=" + String.format("%.4f", altitude) +
                '}';
    }

    /**
     * Altitude defaults to 0.
     */
    public GeoPoint(double latitude, double longitude) {
        this(latitude, longitude, 0);
    }

    public GeoPoint(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    /**
     * Reads latitude, longitude and altitude in the order writeToParcel writes them.
     */
    protected GeoPoint(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
    }

    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel in) {
            return new GeoPoint(in);
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
