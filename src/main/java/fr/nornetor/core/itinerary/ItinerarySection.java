/*
 * Describes one leg of an itinerary, with its timing, geometry, waypoints and transport mode, plus
 * either bike or pedestrian details. The accessors getDistances, getElevations and getInstructions
 * pick one of the two detail objects from transportMode, so callers never branch on the mode
 * themselves. When a section is written to a Parcel and rebuilt, dates are stored as epoch
 * milliseconds with -1 for null. The rebuilding constructor then points every elevation and
 * instruction back at the new section.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ItinerarySection implements Serializable, Parcelable
{
    public int index; // index of the section
    public Date estimatedArrival; // arrival date
    public Date estimatedDeparture; // departure date
    public int duration; // duration of the section
    public List<GeoPoint> geometry; // points of the section geometry
    public String transportMode; // transport mode of the section, e.g. BIKE or PEDESTRIAN
    public List<Waypoint> waypoints; // waypoints of the section

    public int[] intValues;
    public ItinerarySectionBikeDetails bikeDetails;
    public ItinerarySectionPedestrianDetails pedestrianDetails;
    public String label;

    public ItinerarySection()
    {
    }

    /**
     * Returns the distances held by the detail object that matches transportMode, and returns null
     * for any mode other than BIKE or PEDESTRIAN. transportMode must be non-null, and the matching
     * details object must be set.
     */
    public RoadTypeDistances getDistances()
    {
        if (transportMode.equals("BIKE"))
        {
            return bikeDetails.distances;
        }
        else if (transportMode.equals("PEDESTRIAN"))
        {
            return pedestrianDetails.distances;
        }
        return null;
    }

    /**
     * Uses the same mode dispatch as getDistances, so a BIKE section reads bikeDetails.elevations
     * and a PEDESTRIAN section reads pedestrianDetails.elevations.
     */
    public List<ItineraryElevation> getElevations()
    {
        if (transportMode.equals("BIKE"))
        {
            return bikeDetails.elevations;
        }
        else if (transportMode.equals("PEDESTRIAN"))
        {
            return pedestrianDetails.elevations;
        }
        return null;
    }

    /**
     * Uses the same mode dispatch as getDistances and getInstructions' sibling getters, and
     * returns null for any other mode.
     */
    public List<ItineraryInstruction> getInstructions()
    {
        if (transportMode.equals("BIKE"))
        {
            return bikeDetails.instructions;
        }
        else if (transportMode.equals("PEDESTRIAN"))
        {
            return pedestrianDetails.instructions;
        }
        return null;
    }


    ////////////////////////
    /// DATA DEBUG
    ////////////////////////

    @Override
    public String toString() {
        // Prints the geometry as its point count rather than the points, which keeps log lines
        // short for long routes. The details slot falls back to pedestrianDetails when bikeDetails
        // is null.
        return "ItinerarySection{" +
                "index=" + index +
                ", estimatedDateOfArrival=" + estimatedArrival +
                ", estimatedDateOfDeparture=" + estimatedDeparture +
                ", duration=" + duration +
                ", transportMode=" + transportMode +
                ", waypoints=" + waypoints +
                ", bikeDetails=" + ((bikeDetails == null) ? pedestrianDetails : bikeDetails) +
                ", geometry=" + ((geometry == null) ? null : geometry.size()) +
                '}';
    }

    /**
     * Compares the mode with the literal BIKE, so transportMode must be non-null here as well.
     */
    public boolean isBike(){
        return transportMode.equals("BIKE");
    }

    // Implements Parcelable
    @Override
    public int describeContents() {return 0;}

    /**
     * The write order must match the Parcel constructor field for field. For example, duration is
     * the third value written and the third value read. index is written last even though it is
     * declared first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.estimatedArrival != null ? this.estimatedArrival.getTime() : -1);
        dest.writeLong(this.estimatedDeparture != null ? this.estimatedDeparture.getTime() : -1);
        dest.writeInt(this.duration);
        dest.writeTypedList(this.geometry);
        dest.writeString(this.transportMode);
        dest.writeTypedList(this.waypoints);
        dest.writeIntArray(this.intValues);
        dest.writeParcelable(this.bikeDetails, flags);
        dest.writeParcelable(this.pedestrianDetails, flags);
        dest.writeString(this.label);
        dest.writeInt(this.index);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. A null list written by
     * writeTypedList comes back as null from createTypedArrayList, not as an empty list.
     */
    protected ItinerarySection(Parcel in) {
        long tmpEstimatedArrival = in.readLong();
        this.estimatedArrival = tmpEstimatedArrival == -1 ? null : new Date(tmpEstimatedArrival);
        long tmpEstimatedDeparture = in.readLong();
        this.estimatedDeparture = tmpEstimatedDeparture == -1 ? null : new Date(tmpEstimatedDeparture);
        this.duration = in.readInt();
        this.geometry = in.createTypedArrayList(GeoPoint.CREATOR);
        this.transportMode = in.readString();
        this.waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        this.intValues = in.createIntArray();
        // The class loader of the detail type is passed so readParcelable can resolve that class.
        // A null details object reads back as null.
        this.bikeDetails = in.readParcelable(ItinerarySectionBikeDetails.class.getClassLoader());
        this.pedestrianDetails = in.readParcelable(ItinerarySectionPedestrianDetails.class.getClassLoader());
        this.label = in.readString();
        this.index = in.readInt();

        // restore the back references from elevations and instructions to this section
        if(this.bikeDetails != null){
            // A null elevations or instructions list is read back as null and is skipped.
            if(this.bikeDetails.elevations != null)
            for(ItineraryElevation itineraryElevation : this.bikeDetails.elevations){
                itineraryElevation.section = this;
            }

            if(this.bikeDetails.instructions != null)
            for(ItineraryInstruction itineraryInstruction : this.bikeDetails.instructions)
            {
                itineraryInstruction.section = this;
            }
        }

        if(this.pedestrianDetails != null){
            if(this.pedestrianDetails.elevations != null)
            for(ItineraryElevation itineraryElevation : this.pedestrianDetails.elevations){
                itineraryElevation.section = this;
            }

            if(this.pedestrianDetails.instructions != null)
            for(ItineraryInstruction itineraryInstruction : this.pedestrianDetails.instructions)
            {
                itineraryInstruction.section = this;
            }
        }
    }

    public static final Parcelable.Creator<ItinerarySection> CREATOR = new Parcelable.Creator<ItinerarySection>() {
        public ItinerarySection createFromParcel(Parcel source) {return new ItinerarySection(source);}
        public ItinerarySection[] newArray(int size) {return new ItinerarySection[size];}
    };

    /**
     * eBikeEnergies, itinerary, distance and bounds, like position, are not written by
     * writeToParcel. A section rebuilt from a Parcel has them at their defaults of null or 0 until
     * something sets them.
     */
    public ItineraryEBikeEnergies eBikeEnergies;
    public Itinerary itinerary;
    public int distance;
    public int position; // start of the section along the whole itinerary (not parcelled)
    public Bounds bounds;
}
