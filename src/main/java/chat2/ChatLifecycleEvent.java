/*
 * Lifecycle event in the "eventEvents" group, with the same constructor and serialized fields as
 * ChatEventTypeLifecycleEvent and differing only in class.
 */
package chat2;

import annotations.EventGroup;

import com.google.gson.annotations.SerializedName;

import events.BaseEvent;

@EventGroup(groupId = "eventEvents")
public class ChatLifecycleEvent extends BaseEvent {

    @SerializedName("eventType")
    private final String eventType;

    @SerializedName("lifecycleState")
    private String lifecycleState;


    public ChatLifecycleEvent(String id, String eventType, String lifecycleState) {
        super("chat", id);
        this.eventType = eventType;
        this.lifecycleState = lifecycleState;
    }
}
