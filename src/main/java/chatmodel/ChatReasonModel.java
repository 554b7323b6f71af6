/*
 * Gson-mapped reason whose getter returns lowercase "unknown" when the JSON carried no reason key.
 */
package chatmodel;

import com.google.gson.annotations.SerializedName;

public class ChatReasonModel {
    @SerializedName("reason")
    private String reason;

    public String getReason() {
        return (reason == null) ? "unknown" : reason;
    }
}
