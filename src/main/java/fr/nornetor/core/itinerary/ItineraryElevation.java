/*
 * Holds one elevation sample: the distance from the start, indices into the geometry, the
 * elevation value and a link to the owning section. The section link is not parceled, so an
 * instance rebuilt from a Parcel has a null section until a caller sets it.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryElevation implements Serializable, Parcelable {
    public int distFromStart;
    public int geomIndex;
    public int startIndex;
    public double elevation;
    public ItinerarySection section;

    public ItineraryElevation() {
    }

    @Override
    public ItineraryElevation clone() {
        // Makes a shallow copy: the new sample shares the same section object and does not copy
        // it.
        ItineraryElevation e = new ItineraryElevation();
        e.distFromStart = distFromStart;
        e.elevation = elevation;
        e.geomIndex = geomIndex;
        e.section = section;
        return e;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order distFromStart, startIndex, elevation, geomIndex must match the reading
        // constructor, or the values shift into the wrong fields.
        dest.writeInt(distFromStart);
        dest.writeInt(startIndex);
        dest.writeDouble(elevation);
        dest.writeInt(geomIndex);
    }

    @Override
    public String toString() {
        return "{" +
                "distFromStart=" + distFromStart +
                ", elevation=" + elevation +
                ", geomIndex=" + geomIndex +
                '}';
    }

    protected ItineraryElevation(Parcel in) {
        distFromStart = in.readInt();
        startIndex = in.readInt();
        elevation = in.readDouble();
        geomIndex = in.readInt();
    }

    public static final Creator<ItineraryElevation> CREATOR = new Creator<ItineraryElevation>() {
        @Override
        public ItineraryElevation createFromParcel(Parcel in) {
            return new ItineraryElevation(in);
        }

        @Override
        public ItineraryElevation[] newArray(int size) {
            return new ItineraryElevation[size];
        }
    };
}
