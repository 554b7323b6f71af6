/*
 * Gson-mapped batch of chat messages whose fields are filled from the JSON keys sequence, messages
 * and offset; only messages and offset have getters.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

import chatmessage.ChatMessage;

import java.util.List;

public class MessageBatch {

    @SerializedName("sequence")
    private int sequence;

    @SerializedName("messages")
    private List<ChatMessage> messages;

    @SerializedName("offset")
    private long offset;

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public long getOffset() {
        return offset;
    }
}
