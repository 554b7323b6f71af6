/*
 * Queue update in the "eventEvents" group with eventType fixed to "QueuePosition". Position and
 * estimated wait time are turned into a JSON string when the event is built and stored in
 * jsonData. They therefore appear as nested text rather than as separate fields.
 */
package chat2;

import annotations.EventGroup;

import com.google.gson.annotations.SerializedName;

import events.BaseEvent;

@EventGroup(groupId = "eventEvents")
public class QueuePositionEvent extends BaseEvent {

    @SerializedName("eventType")
    private final String eventType;

    @SerializedName("lifecycleState")
    private String lifecycleState;

    @SerializedName("jsonData")
    private String jsonData;

    public QueuePositionEvent(String id, String lifecycleState, Integer position, Integer estimatedWaitTime) {
        super("chat", id);
        this.eventType = "QueuePosition";
        this.lifecycleState = lifecycleState;
        this.jsonData = new QueuePositionJson(position, estimatedWaitTime).toString();
    }
}
