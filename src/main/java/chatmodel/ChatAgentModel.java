/*
 * Gson maps a JSON agent object onto these fields by their @SerializedName keys. Only the name is
 * exposed, and it is null when the key was absent.
 */
package chatmodel;

import com.google.gson.annotations.SerializedName;

public class ChatAgentModel {

    @SerializedName("name")
    private String name;

    @SerializedName("showRichAvatar")
    private boolean showRichAvatar;

    @SerializedName("isTransferFailure")
    private boolean isTransferFailure;

    public ChatAgentModel() {
    }

    public String getName() {
        return name;
    }
}
