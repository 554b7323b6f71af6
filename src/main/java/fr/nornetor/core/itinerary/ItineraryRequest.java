/*
 * Describes a route query whose fields cannot be reassigned: routing preference flags, optional
 * departure and arrival dates, the ordered waypoints, transport modes, and bike and navigation
 * details. Instances come from the nested Builder or from a Parcel. The Builder checks for at
 * least two waypoints and at least one transport mode, then fills unset flags with defaults. The
 * lists are stored as given, so changes made to them after build show through.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.exceptions.RequestBuidlerException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unused"})
public final class ItineraryRequest implements Serializable, Parcelable {
    // Each flag is parceled as one byte, 1 for true and 0 for false.
    public final boolean avoidStairs,
            avoidHills,
            preferBikeLanes,
            eBike,
            optimizeForDistance;

    public final Date departureDate, arrivalDate;

    public final List<Waypoint> waypoints;

    public final List<String> transportModes;

    public final ItineraryRequestBikeDetails bikeDetails;
    public final ItineraryRequestNavigationDetails navigationDetails;

    // Only Builder.build and the Parcel constructor create instances.
    private ItineraryRequest(boolean sa, boolean ah, boolean pbl, boolean eb, boolean optd,
                             Date dd, Date ad, List<Waypoint> waypoints, List<String> tm,
                             ItineraryRequestBikeDetails bd, ItineraryRequestNavigationDetails nd) {
        avoidStairs = sa;
        avoidHills = ah;
        preferBikeLanes = pbl;
        eBike = eb;
        optimizeForDistance = optd;
        departureDate = dd;
        arrivalDate = ad;

        this.waypoints = waypoints;
        transportModes = tm;

        bikeDetails = bd;
        navigationDetails = nd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(avoidStairs ? (byte) 1 : (byte) 0);
        dest.writeByte(avoidHills ? (byte) 1 : (byte) 0);
        dest.writeByte(preferBikeLanes ? (byte) 1 : (byte) 0);
        dest.writeByte(eBike ? (byte) 1 : (byte) 0);
        dest.writeByte(optimizeForDistance ? (byte) 1 : (byte) 0);
        // A null date is written as -1, and the reader turns -1 back into null.
        dest.writeLong(departureDate != null ? departureDate.getTime() : -1);
        dest.writeLong(arrivalDate != null ? arrivalDate.getTime() : -1);
        // The Parcel constructor assigns every final field in this same sequence, so the two must
        // change together.
        dest.writeTypedList(waypoints);
        dest.writeStringList(transportModes);
        dest.writeParcelable(bikeDetails, flags);
        dest.writeParcelable(navigationDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ItineraryRequest(Parcel in) {
        // Any non-zero byte reads as true.
        avoidStairs = in.readByte() != 0;
        avoidHills = in.readByte() != 0;
        preferBikeLanes = in.readByte() != 0;
        eBike = in.readByte() != 0;
        optimizeForDistance = in.readByte() != 0;
        long dd = in.readLong();
        departureDate = dd == -1 ? null : new Date(dd);
        long ad = in.readLong();
        arrivalDate = ad == -1 ? null : new Date(ad);
        waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        transportModes = in.createStringArrayList();
        bikeDetails = in.readParcelable(ItineraryRequestBikeDetails.class.getClassLoader());
        navigationDetails = in.readParcelable(ItineraryRequestNavigationDetails.class.getClassLoader());
    }

    public static final Creator<ItineraryRequest> CREATOR = new Creator<ItineraryRequest>() {
        @Override
        public ItineraryRequest createFromParcel(Parcel in) {
            return new ItineraryRequest(in);
        }

        @Override
        public ItineraryRequest[] newArray(int size) {
            return new ItineraryRequest[size];
        }
    };

    // Holds the flags as boxed Boolean so that null marks a setting the caller never chose; build
    // replaces those nulls with defaults.
    public static class Builder implements Serializable {
        private Boolean avoidStairs,
                avoidHills,
                preferBikeLanes,
                eBike,
                optimizeForDistance;
        private Date departureDate, arrivalDate;
        private List<Waypoint> waypoints;
        private ItineraryRequestBikeDetails bikeDetails;
        private ItineraryRequestNavigationDetails navigationDetails;
        /**
         * Starts as an empty list, so build fails with invalidTransportMode unless modes are
         * supplied.
         */
        private List<String> transportModes = new ArrayList<>();

        /**
         * Creates the bike details on first use, so the two bike setters fill one shared object.
         */
        private void ensureBikeDetails() {
            if (bikeDetails == null) {
                bikeDetails = new ItineraryRequestBikeDetails();
            }
        }

        @SuppressWarnings({"unused"})
        public Builder withBikeProfile(String profile) {
            ensureBikeDetails();
            this.bikeDetails.arrival = profile;
            return this;
        }

        @SuppressWarnings({"unused"})
        public Builder withBikeCategory(String category) {
            ensureBikeDetails();
            this.bikeDetails.departure = category;
            return this;
        }

        /**
         * Validation runs before defaults, so a rejected builder keeps its flags unchanged.
         * waypoints must have been set, since size is called on it.
         */
        public ItineraryRequest build() throws RequestBuidlerException {
            /*
             * Checks
             */

            if (waypoints.size() < 2)
                throw RequestBuidlerException.notEnoughWaypoints;

            // Rejects both a null list and the empty list the field starts with.
            if (transportModes == null || transportModes.isEmpty())
                throw RequestBuidlerException.invalidTransportMode;

            /*
             * Defaults
             */
            if (avoidStairs == null)
                avoidStairs = true;
            // Each default is written back into the builder field, so a later build call treats it
            // as explicitly set.
            if (avoidHills == null)
                avoidHills = true;
            if (preferBikeLanes == null)
                preferBikeLanes = true;
            if (eBike == null)
                eBike = true;
            if (optimizeForDistance == null)
                optimizeForDistance = false;

            // For example, if only withEBike(false) was called, avoidStairs, avoidHills and
            // preferBikeLanes become true, eBike stays false and optimizeForDistance becomes
            // false.
            return new ItineraryRequest(avoidStairs, avoidHills, preferBikeLanes, eBike, optimizeForDistance,
                    departureDate, arrivalDate, waypoints, transportModes, bikeDetails, navigationDetails);
        }

        /*********************************************************
         *                      FACILITIES                       *
         *********************************************************/

        /**
         * The first waypoint is the departure
         * The second waypoint is the arrival
         */
        @SuppressWarnings({"unused"})
        public Builder withEndpoints(Waypoint departure, Waypoint arrival) {
            // Builds a new two-element list with the departure first, which meets the two-waypoint
            // minimum exactly.
            List<Waypoint> wpts = new ArrayList<>();
            wpts.add(departure);
            wpts.add(arrival);

            return withWaypoints(wpts);
        }

        @SuppressWarnings({"unused"})
        public Builder withEBike(boolean value) {
            // Overrides the default of true that build would otherwise apply.
            eBike = value;
            return this;
        }

        @SuppressWarnings({"unused"})
        public Builder withAvoidStairs(boolean value) {
            // Overrides the default of true that build would otherwise apply.
            avoidStairs = value;
            return this;
        }

        /**
         * @param modes The transport modes
         */
        @SuppressWarnings({"unused"})
        public Builder withTransportModes(List<String> modes) {
            // The list is kept by reference; a null or empty list is accepted here but rejected by
            // build.
            transportModes = modes;
            return this;
        }

        /**
         * @param wpt The waypoints, first one is departure and last one is arrival.
         */
        @SuppressWarnings({"unused"})
        public Builder withWaypoints(List<Waypoint> wpt) {
            // Kept by reference; build rejects lists with fewer than two entries.
            waypoints = wpt;
            return this;
        }

    }
}
