/*
 * Chat message event in the "chatMessageEvents" group that carries only the sender, serialized as
 * "sender", alongside the BaseEvent fields.
 */
package chat2;

import annotations.EventGroup;

import com.google.gson.annotations.SerializedName;

import events.BaseEvent;

@EventGroup(groupId = "chatMessageEvents")
public class ChatMessageEvent extends BaseEvent {

    @SerializedName("sender")
    private final String sender;

    public ChatMessageEvent(String id, String sender) {
        super("chat", id);
        this.sender = sender;
    }
}
