/*
 * Describes one instruction within a section: sign, index, duration, distance to the next
 * instruction, a summary, road and exit names, and street names. It is parceled field by field
 * without the section back-link, so a copy rebuilt from a parcel comes back with a null section.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"CanBeFinal"})
public class ItineraryInstruction implements Serializable, Parcelable {
    // Back-link to the owning section; it is not written to the parcel.
    public ItinerarySection section;

    public int sign, index, duration;
    public int distNextInst;
    public String summary, roadName, roadType, exitName;
    public List<String> streetNames;

    public ItineraryInstruction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Inst{" +
                "summary=" + summary +
                ", roadName='" + roadName + '\'' +
                ", distNextInst=" + distNextInst +
                ", roadType=" + roadType +
                ", type=" + summary +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine fields are written in this order, mixing ints and strings, and the reading
        // constructor must follow it exactly.
        dest.writeInt(duration);
        dest.writeString(summary);
        dest.writeInt(distNextInst);
        dest.writeInt(index);
        dest.writeString(roadName);
        dest.writeString(roadType);
        // writeStringList writes the length first, so a null list reads back as null through
        // createStringArrayList.
        dest.writeStringList(streetNames);
        dest.writeString(exitName);
        dest.writeInt(sign);
    }

    protected ItineraryInstruction(Parcel in) {
        duration = in.readInt();
        summary = in.readString();
        distNextInst = in.readInt();
        index = in.readInt();
        roadName = in.readString();
        roadType = in.readString();
        streetNames = in.createStringArrayList();
        exitName = in.readString();
        sign = in.readInt();
    }

    public static final Creator<ItineraryInstruction> CREATOR = new Creator<ItineraryInstruction>() {
        @Override
        public ItineraryInstruction createFromParcel(Parcel in) {
            return new ItineraryInstruction(in);
        }

        @Override
        public ItineraryInstruction[] newArray(int size) {
            return new ItineraryInstruction[size];
        }
    };
}
