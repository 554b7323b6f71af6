/*
 * Splits a route distance into discouraged, normal and recommended road lengths, plus a total, and
 * is shared by the bike and pedestrian detail classes. Instances can be passed as a Parcel,
 * written and read as four ints in a fixed order, or by Java serialization.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RoadTypeDistances implements Serializable, Parcelable
{
    ////////////////////////
    /// DATA STRUCTURE
    ////////////////////////

    public int discouragedRoads;
    public int normalRoads;
    public int recommendedRoads;
    /**
     * Stored as its own field; nothing here computes it from the three parts or checks that it
     * equals their sum.
     */
    public int total;

    // constructor
    public RoadTypeDistances()
    {
    }

    // Implements Parcelable
    @Override
    public int describeContents() {return 0;}

    /**
     * The four ints are written in declaration order, and the Parcel constructor reads them in
     * that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.discouragedRoads);
        dest.writeInt(this.normalRoads);
        dest.writeInt(this.recommendedRoads);
        dest.writeInt(this.total);
    }

    protected RoadTypeDistances(Parcel in) {
        this.discouragedRoads = in.readInt();
        this.normalRoads = in.readInt();
        this.recommendedRoads = in.readInt();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<RoadTypeDistances> CREATOR = new Parcelable.Creator<RoadTypeDistances>() {
        public RoadTypeDistances createFromParcel(Parcel source) {return new RoadTypeDistances(source);}
        public RoadTypeDistances[] newArray(int size) {return new RoadTypeDistances[size];}
    };

    ////////////////////////
    /// DATA DEBUG
    ////////////////////////
    @Override
    public String toString() {
        return "ItineraryDistances{" +
                "discouragedRoads=" + discouragedRoads +
                ", normalRoads=" + normalRoads +
                ", recommendedRoads=" + recommendedRoads +
                ", total=" + total +
                '}';
    }
}
