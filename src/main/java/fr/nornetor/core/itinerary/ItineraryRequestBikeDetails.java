/*
 * Holds the settings of a bike itinerary request, namely the start, end and via points, the
 * elevation weight, bike type, maximum distance and traffic avoidance, so they can be passed
 * between Android components through a Parcel or by Java serialization. writeToParcel and the
 * Parcel constructor handle the fields in the same fixed order, and CREATOR ties the two together
 * when the platform rebuilds an instance.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryRequestBikeDetails implements Serializable, Parcelable
{
    ////////////////////////
    /// DATA STRUCTURE
    ////////////////////////

    public String departure;
    public String arrival;
    public String via;
    public int elevationWeight;
    public int bikeType;
    public int maxDistance;
    public Boolean avoidTraffic;

    // constructor
    public ItineraryRequestBikeDetails()
    {
    }

    // Implements Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departure);
        dest.writeString(this.arrival);
        dest.writeString(this.via);
        dest.writeInt(this.elevationWeight);
        dest.writeInt(this.bikeType);
        dest.writeInt(this.maxDistance);
        // avoidTraffic is a boxed Boolean; a null value is written as -1 so it survives the
        // round trip.
        dest.writeByte((byte) (avoidTraffic == null ? -1 : avoidTraffic ? 1 : 0));
    }

    @Override
    public int describeContents() {return 0;}

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so a field added to one
     * method must be added at the same position in the other.
     */
    protected ItineraryRequestBikeDetails(Parcel in) {
        this.departure = in.readString();
        this.arrival = in.readString();
        this.via = in.readString();
        this.elevationWeight = in.readInt();
        this.bikeType = in.readInt();
        this.maxDistance = in.readInt();
        // -1 reads back as a null avoidTraffic; any other nonzero byte reads back as true.
        byte avoidTrafficByte = in.readByte();
        this.avoidTraffic = avoidTrafficByte == -1 ? null : avoidTrafficByte != 0;
    }

    /**
     * The Android framework finds this static field by name to rebuild instances from a Parcel, so
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ItineraryRequestBikeDetails> CREATOR = new Parcelable.Creator<ItineraryRequestBikeDetails>() {
        public ItineraryRequestBikeDetails createFromParcel(Parcel source) {return new ItineraryRequestBikeDetails(source);}
        public ItineraryRequestBikeDetails[] newArray(int size) {return new ItineraryRequestBikeDetails[size];}
    };
}
