/*
 * Pairs a minimum and a maximum ItinerarySectionEnergy and parcels both as nested Parcelables, min
 * first.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryEBikeEnergies implements Serializable, Parcelable {
    public ItinerarySectionEnergy min;
    public ItinerarySectionEnergy max;

    public ItineraryEBikeEnergies() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // min and max use the same write method. readParcelable only reads back what
        // writeParcelable wrote, so both sides must stay in step.
        dest.writeParcelable(min, flags);
        dest.writeParcelable(max, flags);
    }

    protected ItineraryEBikeEnergies(Parcel in) {
        // Reads min and then max, matching the write order; each read returns null if null was
        // written.
        min = in.readParcelable(ItineraryEBikeEnergies.class.getClassLoader());
        max = in.readParcelable(ItineraryEBikeEnergies.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "{min=" + min + ", max=" + max + "}";
    }

    public static final Creator<ItineraryEBikeEnergies> CREATOR = new Creator<ItineraryEBikeEnergies>() {
        @Override
        public ItineraryEBikeEnergies createFromParcel(Parcel in) {
            return new ItineraryEBikeEnergies(in);
        }

        @Override
        public ItineraryEBikeEnergies[] newArray(int size) {
            return new ItineraryEBikeEnergies[size];
        }
    };
}
