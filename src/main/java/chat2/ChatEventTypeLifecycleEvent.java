/*
 * Event in the "eventEvents" group that serializes its type and lifecycle state as "eventType" and
 * "lifecycleState", and it passes "chat" and the id up to BaseEvent.
 */
package chat2;

import annotations.EventGroup;

import com.google.gson.annotations.SerializedName;

import events.BaseEvent;

@EventGroup(groupId = "eventEvents")
public class ChatEventTypeLifecycleEvent extends BaseEvent {

    @SerializedName("eventType")
    private final String eventType;

    @SerializedName("lifecycleState")
    private String lifecycleState;


    public ChatEventTypeLifecycleEvent(String id, String eventType, String lifecycleState) {
        super("chat", id);
        this.eventType = eventType;
        this.lifecycleState = lifecycleState;
    }
}
