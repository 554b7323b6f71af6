/*
 * Carries the voice language used for navigation guidance as a Parcelable, so the value can travel
 * inside a Bundle or an Intent.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

public class ItineraryRequestNavigationDetails implements Parcelable
{
    ////////////////////////
    /// DATA STRUCTURE
    ////////////////////////

    public String voiceLanguage;

    // constructor
    public ItineraryRequestNavigationDetails()
    {
    }

    /**
     * Reads back the single string written by writeToParcel; a null voiceLanguage is written as
     * null and is read back as null.
     */
    protected ItineraryRequestNavigationDetails(Parcel in) {
        this.voiceLanguage = in.readString();
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {dest.writeString(this.voiceLanguage);}

    public static final Parcelable.Creator<ItineraryRequestNavigationDetails> CREATOR = new Parcelable.Creator<ItineraryRequestNavigationDetails>() {
        public ItineraryRequestNavigationDetails createFromParcel(Parcel source) {return new ItineraryRequestNavigationDetails(source);}
        public ItineraryRequestNavigationDetails[] newArray(int size) {return new ItineraryRequestNavigationDetails[size];}
    };
}
