/*
 * Holds the energy figures of an itinerary section, namely energy consumed, efficiency, energy
 * gained and a total, as a Parcelable so they can be passed between Android components.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

public class ItinerarySectionEnergy implements Parcelable {

    public int consumed;
    public double efficiency;
    public int gained;
    public int total;

    public ItinerarySectionEnergy() {
    }

    // Implements Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one double sits between the ints, and the constructor must read it with readDouble
        // at the same position. Otherwise every later value would be misread.
        dest.writeInt(this.consumed);
        dest.writeDouble(this.efficiency);
        dest.writeInt(this.gained);
        dest.writeInt(this.total);
    }

    protected ItinerarySectionEnergy(Parcel in) {
        this.consumed = in.readInt();
        this.efficiency = in.readDouble();
        this.gained = in.readInt();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<ItinerarySectionEnergy> CREATOR = new Parcelable.Creator<ItinerarySectionEnergy>() {
        @Override
        public ItinerarySectionEnergy createFromParcel(Parcel source) {
            return new ItinerarySectionEnergy(source);
        }

        @Override
        public ItinerarySectionEnergy[] newArray(int size) {
            return new ItinerarySectionEnergy[size];
        }
    };

}
