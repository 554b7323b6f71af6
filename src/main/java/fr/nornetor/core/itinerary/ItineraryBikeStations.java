/*
 * Groups the station choices for the from side and the to side under a name. It parcels them as
 * two nested Parcelables followed by the name, and reads them back in the same order.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressWarnings({"unused", "CanBeFinal", "WeakerAccess"})
public class ItineraryBikeStations implements Serializable, Parcelable {

    public ItineraryBikeStationFromTo from;
    public ItineraryBikeStationFromTo to;
    public String name;

    public ItineraryBikeStations() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes each nested object with its class name, so the reader can rebuild
        // it or get null; the order from, to, name must match the reading constructor.
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeString(name);
    }

    @Override
    public String toString() {
        return "{" +
                "from='" + from + '\'' +
                ", to=" + to +
                '}';
    }

    protected ItineraryBikeStations(Parcel in) {
        // The class loader given is used to look up the nested type's CREATOR.
        from = in.readParcelable(ItineraryBikeStationFromTo.class.getClassLoader());
        to = in.readParcelable(ItineraryBikeStationFromTo.class.getClassLoader());
        name = in.readString();
    }

    public static final Creator<ItineraryBikeStations> CREATOR = new Creator<ItineraryBikeStations>() {
        @Override
        public ItineraryBikeStations createFromParcel(Parcel in) {
            return new ItineraryBikeStations(in);
        }

        @Override
        public ItineraryBikeStations[] newArray(int size) {
            return new ItineraryBikeStations[size];
        }
    };
}
