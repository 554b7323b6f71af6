package app.model;

import com.google.gson.annotations.SerializedName;

/**
 *  Data model for common data types that comprise of a name.
 */
public class NamedValue {
    /**
     * Gson fills this from the JSON key "name", and it stays null when that key is absent.
     */
    @SerializedName("name")
    private String name;

    /**
     * @return the name of the object.
     */
    public String getName() {
        return name;
    }

}
