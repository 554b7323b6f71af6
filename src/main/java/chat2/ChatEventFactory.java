/*
 * Declares one factory method per chat event type, and each method takes the event id plus the
 * fields that event carries. Several methods return shared classes from the events package, while
 * queue position, lifecycle, file transfer and message events have their own classes in this
 * package. The implementation supplies the leading "chat" value that the event constructors need,
 * so no method here takes it.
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

public interface ChatEventFactory {

  ConversationEvent createConversationEvent(String id, ConversationInfo info);

  ParticipantEvent createParticipantEvent(String id, String type, String status);

  QueuePositionEvent createQueuePositionEvent(
      String id, String type, Integer position, Integer waitTime);

  ChatEventTypeLifecycleEvent createTypedLifecycleEvent(String id, String type, String state);

  ChatLifecycleEvent createLifecycleEvent(String id, String type, String state);

  GroupEvent createGroupEvent(String id, String action, String type, String state);

  IntegerGroupEvent createIntegerGroupEvent(String id, String action, Integer value, String state);

  CountEvent createCountEvent(String id, int count);

  ChatFileTransferEvent createFileTransferEvent(String id, String type, String state);

  DetailedEvent createDetailedEvent(
      String id, String action, String entity, String value, String type, String size);

  FlagEvent createFlagEvent(String id, boolean flag);

  ChatMessageEvent createMessageEvent(String id, String type);

  GroupEvent createStateEvent(String id, String action, String state);
}
