/*
 * Gson-mapped session record holding a name, a user id, a sneak-peek flag, a nested idle-timeout
 * object and an items value of type a_2. Getters expose the name, the user id, the items and the
 * flag. The idle-timeout settings are kept only in a private nested type.
 */
package chatmodel;

import com.google.gson.annotations.SerializedName;

public class ChatSessionModel {

    @SerializedName("name")
    private String name;

    @SerializedName("userId")
    private String userId;

    @SerializedName("sneakPeekEnabled")
    private boolean sneakPeekEnabled;

    @SerializedName("chasitorIdleTimeout")
    private ChatSessionIdleTimeout chasitorIdleTimeout;

    @SerializedName("items")
    private com.salesforce.android.chat.core.internal.chatbot.response.message.a_2 items;

    public ChatSessionModel() {
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public com.salesforce.android.chat.core.internal.chatbot.response.message.a_2 getItems() {
        return items;
    }

    public boolean isSneakPeekEnabled() {
        return sneakPeekEnabled;
    }

    /**
     * Static nested, so Gson can build it without an enclosing instance. It mirrors the isEnabled,
     * warningTime and timeout keys of the JSON chasitorIdleTimeout object.
     */
    private static class ChatSessionIdleTimeout {
        @SerializedName("isEnabled")
        private boolean isEnabled;

        @SerializedName("warningTime")
        private int warningTime;

        @SerializedName("timeout")
        private int timeout;
    }
}
