/*
 * Gson-mapped user record with a name, a user id, a sneak-peek flag and a nested idle-timeout
 * object. Its keys match ChatSessionModel's, minus items.
 */
package chatmodel;

import com.google.gson.annotations.SerializedName;

public class ChatUserModel {

    @SerializedName("name")
    private String name;

    @SerializedName("userId")
    private String userId;

    @SerializedName("sneakPeekEnabled")
    private boolean sneakPeekEnabled;

    @SerializedName("chasitorIdleTimeout")
    private ChatUserIdleTimeout chasitorIdleTimeout;

    public ChatUserModel() {
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public boolean isSneakPeekEnabled() {
        return sneakPeekEnabled;
    }

    /**
     * Mirrors the chasitorIdleTimeout JSON object. Absent int keys stay zero and isEnabled stays
     * false.
     */
    private static class ChatUserIdleTimeout {
        @SerializedName("isEnabled")
        private boolean isEnabled;

        @SerializedName("warningTime")
        private int warningTime;

        @SerializedName("timeout")
        private int timeout;
    }
}
