/*
 * Gson-mapped chat message carrying sender name, text and agent id. Each getter returns null when
 * its key was absent from the JSON.
 */
package chatmodel;

import com.google.gson.annotations.SerializedName;

public class ChatMessageModel {

    @SerializedName("name")
    private String name;

    @SerializedName("text")
    private String text;

    @SerializedName("agentId")
    private String agentId;

    public ChatMessageModel() {
    }

    public String getAgentId() {
        return agentId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
