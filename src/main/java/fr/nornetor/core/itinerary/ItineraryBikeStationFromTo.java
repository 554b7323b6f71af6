/*
 * Records a set of nearby station ids plus one selected station id; ItineraryBikeStations holds
 * one instance for its from side and one for its to side. It travels by Java serialization or as a
 * Parcelable, read in the same order it is written.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressWarnings({"unused", "CanBeFinal", "WeakerAccess"})
public class ItineraryBikeStationFromTo implements Serializable, Parcelable {
    public long[] nearStationIds;
    public long selectedStation;

    public ItineraryBikeStationFromTo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLongArray stores the length first, so a null array reads back as null through
        // createLongArray.
        dest.writeLongArray(nearStationIds);
        dest.writeLong(selectedStation);
    }

    @Override
    public String toString() {
        return "{near=" + nearStationIds + ", selected=" + selectedStation + "}";
    }

    protected ItineraryBikeStationFromTo(Parcel in) {
        nearStationIds = in.createLongArray();
        selectedStation = in.readLong();
    }

    public static final Creator<ItineraryBikeStationFromTo> CREATOR = new Creator<ItineraryBikeStationFromTo>() {
        @Override
        public ItineraryBikeStationFromTo createFromParcel(Parcel in) {
            return new ItineraryBikeStationFromTo(in);
        }

        @Override
        public ItineraryBikeStationFromTo[] newArray(int size) {
            return new ItineraryBikeStationFromTo[size];
        }
    };
}
