/*
 * Groups the bike-specific data of an itinerary section: a summary, the split of distance by road
 * type, elevation points, instructions, bike type and profile, bike stations and vertical gain.
 * ItinerarySection returns the distances, elevations and instructions from here when its mode is
 * BIKE. Its Parcel constructor also links each elevation and instruction back to that section
 * after this object is rebuilt. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ItinerarySectionBikeDetails implements Serializable, Parcelable
{
    ////////////////////////
    /// DATA STRUCTURE
    ////////////////////////

    public String summary;
    public RoadTypeDistances distances;
    /**
     * After unparcelling, ItinerarySection walks this list and the instructions list to set each
     * item's section reference, since those references are not rebuilt here.
     */
    public List<ItineraryElevation> elevations;
    public List<ItineraryInstruction> instructions;
    public String bikeType;
    public String bikeProfile;
    public ItineraryBikeStations bikeStations;
    public int index;
    public int verticalGain;

    // constructor
    public ItinerarySectionBikeDetails()
    {
    }

    // Implements Parcelable
    @Override
    public int describeContents() {return 0;}

    /**
     * Nested Parcelables are written with writeParcelable, and lists are written with
     * writeTypedList. Each one has a matching readParcelable or createTypedArrayList call at the
     * same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.summary);
        dest.writeParcelable(this.distances, flags);
        dest.writeTypedList(this.elevations);
        dest.writeTypedList(this.instructions);
        dest.writeString(this.bikeType);
        dest.writeString(this.bikeProfile);
        dest.writeParcelable(this.bikeStations, flags);
        dest.writeInt(this.index);
        dest.writeInt(this.verticalGain);
    }

    /**
     * A null distances or bikeStations value reads back as null, and a null list reads back as
     * null.
     */
    protected ItinerarySectionBikeDetails(Parcel in) {
        this.summary = in.readString();
        this.distances = in.readParcelable(RoadTypeDistances.class.getClassLoader());
        this.elevations = in.createTypedArrayList(ItineraryElevation.CREATOR);
        this.instructions = in.createTypedArrayList(ItineraryInstruction.CREATOR);
        this.bikeType = in.readString();
        this.bikeProfile = in.readString();
        this.bikeStations = in.readParcelable(ItineraryBikeStations.class.getClassLoader());
        this.index = in.readInt();
        this.verticalGain = in.readInt();
    }

    public static final Parcelable.Creator<ItinerarySectionBikeDetails> CREATOR = new Parcelable.Creator<ItinerarySectionBikeDetails>() {
        public ItinerarySectionBikeDetails createFromParcel(Parcel source) {return new ItinerarySectionBikeDetails(source);}
        public ItinerarySectionBikeDetails[] newArray(int size) {return new ItinerarySectionBikeDetails[size];}
    };

    ////////////////////////
    /// DATA DEBUG
    ////////////////////////

    @Override
    public String toString()
    {
        // bikeType and index are left out of this debug string.
        return "ItineraryBikeDetails{" +
                ", summary='" + summary + '\'' +
                ", distances=" + distances +
                ", elevations=" + elevations +
                ", instructions=" + instructions +
                ", bikeProfile=" + bikeProfile +
                ", verticalGain=" + verticalGain +
                ", bikeStations=" + bikeStations +
                '}';
    }
}
