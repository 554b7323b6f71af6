/*
 * Groups the pedestrian-specific data of an itinerary section: a summary, distances by road type,
 * elevation points, instructions, walking time and vertical gain. ItinerarySection returns the
 * distances, elevations and instructions from here when its mode is PEDESTRIAN. After rebuilding
 * this object from a Parcel, it sets each elevation's and instruction's section back reference.
 * The Parcelable methods mirror those of the bike details class, minus the bike-only fields.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ItinerarySectionPedestrianDetails implements Serializable, Parcelable {
    ////////////////////////
    /// DATA STRUCTURE
    ////////////////////////

    public String summary;
    public RoadTypeDistances distances;
    public List<ItineraryElevation> elevations;
    public List<ItineraryInstruction> instructions;
    /**
     * Parcelled as a plain int alongside the other fields; no unit is fixed by this code.
     */
    public int pedestrianTime;
    public int verticalGain;

    // constructor
    public ItinerarySectionPedestrianDetails() {
    }

    // Implements Parcelable
    @Override
    public int describeContents() {return 0;}

    /**
     * The write order must match the Parcel constructor exactly: summary, distances, elevations,
     * instructions, pedestrianTime, then verticalGain.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.summary);
        dest.writeParcelable(this.distances, flags);
        dest.writeTypedList(this.elevations);
        dest.writeTypedList(this.instructions);
        dest.writeInt(this.pedestrianTime);
        dest.writeInt(this.verticalGain);
    }

    /**
     * Null distances and null lists are read back as null, so callers of the section getters may
     * receive null.
     */
    protected ItinerarySectionPedestrianDetails(Parcel in) {
        this.summary = in.readString();
        this.distances = in.readParcelable(RoadTypeDistances.class.getClassLoader());
        this.elevations = in.createTypedArrayList(ItineraryElevation.CREATOR);
        this.instructions = in.createTypedArrayList(ItineraryInstruction.CREATOR);
        this.pedestrianTime = in.readInt();
        this.verticalGain = in.readInt();
    }

    public static final Parcelable.Creator<ItinerarySectionPedestrianDetails> CREATOR = new Parcelable.Creator<ItinerarySectionPedestrianDetails>() {
        public ItinerarySectionPedestrianDetails createFromParcel(Parcel source) {return new ItinerarySectionPedestrianDetails(source);}
        public ItinerarySectionPedestrianDetails[] newArray(int size) {return new ItinerarySectionPedestrianDetails[size];}
    };

    @Override
    public String toString()
    {
        // pedestrianTime is left out of this debug string.
        return "ItineraryBikeDetails{" +
                ", summary='" + summary + '\'' +
                ", distances=" + distances +
                ", elevations=" + elevations +
                ", instructions=" + instructions +
                ", verticalGain=" + verticalGain +
                '}';
    }
}
