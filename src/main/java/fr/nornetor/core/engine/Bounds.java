/*
 * Holds a longitude/latitude box (west, east, north, south) plus its cached midpoint. The box is
 * built from explicit edges or from a list of points, or grown by merging other boxes. Each method
 * here recomputes the center fields after changing the edges, so code that writes the public edge
 * fields directly must also update the centers. It is passed between Android components as a
 * Parcelable carrying all six values.
 */
package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import static java.lang.Math.max;
import static java.lang.Math.min;

public class Bounds implements Parcelable {
    public double west;
    public double north;
    public double east;
    public double south;
    public double centerLng;
    public double centerLat;

    /**
     * Creates an empty box: west and south start at the largest double and east and north at its
     * negative, so the first extend adopts the other box's edges outright.
     */
    public Bounds() {
        this(Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    /**
     * Grows this box to cover m by taking the outer edge on each side with plain numeric min and
     * max, then recenters.
     */
    public void extend(Bounds m) {
        this.west = min(this.west, m.west);
        this.east = max(this.east, m.east);
        this.north = max(this.north, m.north);
        this.south = min(this.south, m.south);
        this.centerLng = (west + east) / 2;
        this.centerLat = (north + south) / 2;
    }

    public Bounds(double west, double east, double north, double south) {
        this.west = west;
        this.north = north;
        this.east = east;
        this.south = south;
        this.centerLng = (west + east) / 2;
        this.centerLat = (north + south) / 2;
    }

    /**
     * Fits the box to the points using the min and max of their longitudes and latitudes. With an
     * empty list the edges stay at the extreme values and both centers come out as 0, since
     * MAX_VALUE plus its negative is 0.
     */
    public Bounds(List<GeoPoint> points) {
        this(Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE);

        for (GeoPoint p : points) {
            west = min(west, p.getLongitude());
            east = max(east, p.getLongitude());
            north = max(north, p.getLatitude());
            south = min(south, p.getLatitude());
        }

        centerLng = (west + east) / 2;
        centerLat = (north + south) / 2;
    }

    /**
     * Reads in the same order writeToParcel writes (west, north, east, south, then the two
     * centers), which differs from the constructor's argument order; the reader and writer must
     * change together.
     */
    protected Bounds(Parcel in) {
        west = in.readDouble();
        north = in.readDouble();
        east = in.readDouble();
        south = in.readDouble();
        centerLng = in.readDouble();
        centerLat = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(west);
        dest.writeDouble(north);
        dest.writeDouble(east);
        dest.writeDouble(south);
        dest.writeDouble(centerLng);
        dest.writeDouble(centerLat);
    }

    @Override
    public String toString() {
        return "Bounds{" +
                "N=" + north +
                ", W=" + west +
                ", S=" + south +
                ", E=" + east +
                '}';
    }

    public static final Creator<Bounds> CREATOR = new Creator<Bounds>() {
        @Override
        public Bounds createFromParcel(Parcel in) {
            return new Bounds(in);
        }

        @Override
        public Bounds[] newArray(int size) {
            return new Bounds[size];
        }
    };
}
