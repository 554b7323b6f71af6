/*
 * Carries one computed route: an id, a title and subtitle, departure and arrival times, a
 * duration, per-road-type distances, its waypoints, a bounding box and its ordered sections. It is
 * rebuilt from a Parcel field by field, in exactly the order writeToParcel emits them. After
 * reading, it relinks every section back to this itinerary. The first and last accessors assume
 * that the lists are non-null and non-empty.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.Waypoint;

import java.util.Date;
import java.util.List;

public class Itinerary implements Parcelable {
    public String computedRouteId;
    public Date estimatedDateOfArrival;
    public Date estimatedDateOfDeparture;
    public int duration;
    public String type;
    public RoadTypeDistances distances;
    public List<ItinerarySection> sections;
    public List<Waypoint> waypoints;
    public Bounds bounds;
    public String title;
    public String subtitle;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.computedRouteId);
        // A null date is encoded as -1 milliseconds, and the reader maps -1 back to null, so -1 is
        // reserved for absence.
        parcel.writeLong(estimatedDateOfArrival != null ? estimatedDateOfArrival.getTime() : -1);
        parcel.writeLong(estimatedDateOfDeparture != null ? estimatedDateOfDeparture.getTime() : -1);
        parcel.writeInt(duration);
        parcel.writeString(type);
        parcel.writeParcelable(distances, i);

        // Waypoints, bounds and sections are written in this order, and the reading constructor
        // must keep the same order.
        parcel.writeTypedList(waypoints);
        parcel.writeParcelable(bounds, i);
        parcel.writeTypedList(sections);

        parcel.writeString(title);
        parcel.writeString(subtitle);
    }

    protected Itinerary(Parcel in) {
        computedRouteId = in.readString();
        long dateofa = in.readLong();
        estimatedDateOfArrival = dateofa == -1 ? null : new Date(dateofa);
        long dateofd = in.readLong();
        estimatedDateOfDeparture = dateofd == -1 ? null : new Date(dateofd);

        duration = in.readInt();
        type = in.readString();
        // The class loader lets readParcelable resolve the nested type's creator; a null written
        // by writeParcelable reads back as null.
        distances = in.readParcelable(RoadTypeDistances.class.getClassLoader());

        waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        bounds = in.readParcelable(Bounds.class.getClassLoader());
        // A null sections list was written as length -1 and reads back as null, so the loop below
        // is skipped.
        sections = in.createTypedArrayList(ItinerarySection.CREATOR);

        title = in.readString();
        subtitle = in.readString();

        // Restores each section's back-reference to this itinerary once every field has been read.
        if (sections != null) {
            for (ItinerarySection s : sections) {
                s.itinerary = this;
            }
        }

    }

    public Itinerary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Waypoint getLastWaypoint() {
        // Requires a non-empty waypoints list; an empty list throws IndexOutOfBoundsException.
        return waypoints.get(waypoints.size() - 1);
    }

    public Waypoint getFirstWaypoint() {
        return waypoints.get(0);
    }

    public ItinerarySection getFirstSection() {
        // Like the waypoint accessors, this needs a non-empty sections list.
        return sections.get(0);
    }

    public ItinerarySection getLastSection() {
        return sections.get(sections.size() - 1);
    }

    @Override
    public String toString() {
        return "Itinerary{" +
                "computedRouteId='" + computedRouteId + '\'' +
                ", estimatedDateOfArrival=" + estimatedDateOfArrival +
                ", estimatedDateOfDeparture=" + estimatedDateOfDeparture +
                ", duration=" + duration +
                ", type=" + type +
                ", distances=" + distances +
                ", sections=" + sections +
                ", waypoints=" + waypoints +
                '}';
    }

    public static final Creator<Itinerary> CREATOR = new Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel in) {
            return new Itinerary(in);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };
}
