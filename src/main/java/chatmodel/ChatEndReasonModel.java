/*
 * Gson-mapped end reason whose getter substitutes "Unknown" when the JSON carried no reason key.
 */
package chatmodel;

import com.google.gson.annotations.SerializedName;

public class ChatEndReasonModel {
    @SerializedName("reason")
    private String reason;

    public String getReason() {
        return (reason == null) ? "Unknown" : reason;
    }
}
