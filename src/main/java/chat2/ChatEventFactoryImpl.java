/*
 * Implements ChatEventFactory by constructing each event directly, with no validation or caching,
 * so every call returns a new object. Events from the events package get the literal "chat" as
 * their first constructor argument. The classes in this package pass "chat" to BaseEvent inside
 * their own constructors instead.
 */
package chat2;

import conversation.ConversationInfo;

import events.ConversationEvent;
import events.CountEvent;
import events.DetailedEvent;
import events.FlagEvent;
import events.GroupEvent;
import events.IntegerGroupEvent;
import events.ParticipantEvent;

public class ChatEventFactoryImpl implements ChatEventFactory {
  @Override
  public ConversationEvent createConversationEvent(String id, ConversationInfo info) {
    return new ConversationEvent("chat", id, info);
  }

  @Override
  public ParticipantEvent createParticipantEvent(String id, String type, String status) {
    return new ParticipantEvent("chat", id, type, status);
  }

  @Override
  public QueuePositionEvent createQueuePositionEvent(
      String id, String type, Integer position, Integer waitTime) {
    // Position and wait time are packed into a JSON string inside QueuePositionEvent, whose event
    // type is fixed, and the second argument becomes that event's lifecycle state.
    return new QueuePositionEvent(id, type, position, waitTime);
  }

  @Override
  public ChatEventTypeLifecycleEvent createTypedLifecycleEvent(
      String id, String type, String state) {
    // Produces the same fields and event group as createLifecycleEvent, only as a
    // ChatEventTypeLifecycleEvent.
    return new ChatEventTypeLifecycleEvent(id, type, state);
  }

  @Override
  public ChatLifecycleEvent createLifecycleEvent(String id, String type, String state) {
    return new ChatLifecycleEvent(id, type, state);
  }

  @Override
  public GroupEvent createGroupEvent(String id, String action, String type, String state) {
    return new GroupEvent("chat", id, action, type, state);
  }

  @Override
  public IntegerGroupEvent createIntegerGroupEvent(
      String id, String action, Integer value, String state) {
    return new IntegerGroupEvent("chat", id, action, value, state);
  }

  @Override
  public CountEvent createCountEvent(String id, int count) {
    return new CountEvent("chat", id, count);
  }

  @Override
  public ChatFileTransferEvent createFileTransferEvent(String id, String type, String state) {
    // ChatFileTransferEvent reduces the last argument to either "image" or "document".
    return new ChatFileTransferEvent(id, type, state);
  }

  @Override
  public DetailedEvent createDetailedEvent(
      String id, String action, String entity, String value, String type, String size) {
    return new DetailedEvent("chat", id, action, entity, value, type, size);
  }

  @Override
  public FlagEvent createFlagEvent(String id, boolean flag) {
    return new FlagEvent("chat", id, flag);
  }

  @Override
  public ChatMessageEvent createMessageEvent(String id, String type) {
    return new ChatMessageEvent(id, type);
  }

  @Override
  public GroupEvent createStateEvent(String id, String action, String state) {
    // Uses GroupEvent's shorter constructor, so unlike createGroupEvent no type value is passed.
    return new GroupEvent("chat", id, action, state);
  }
}
