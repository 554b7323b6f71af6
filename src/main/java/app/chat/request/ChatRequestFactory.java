/*
 * Creates each chat request object from the current ChatSessionInfo by copying out the session key
 * and affinity token. Every creator except the session request needs these values. Values are read
 * once, when the request is created, and the shown request classes keep them in final fields.
 */
package app.chat.request;

import com.salesforce.android.chat.core.ChatConfiguration;

import chatsession.ChatSessionInfo;

/**
 * Factory for the chat request objects.
 */
public class ChatRequestFactory {

    public ChatRequestFactory() {}

    /**
     * Also copies the session id, which only the start request takes.
     */
    public ChatStartRequest createChatStartRequest(ChatConfiguration config, ChatSessionInfo
                                                        chatContext) {
        return new ChatStartRequest(config, chatContext.getSessionId(), chatContext.getSessionKey(),
                chatContext.getAffinityToken());
    }

    /**
     * The only creator that takes no ChatSessionInfo; it receives the pod, organization id,
     * deployment id and newSession flag directly.
     */
    public ChatSessionRequest createSessionRequest(String pod,
                                                   String organizationId,
                                                   String deploymentId,
                                                   boolean newSession) {
        return new ChatSessionRequest(pod, organizationId, deploymentId, newSession);
    }

    public ChatEndRequest createChatEndRequest(ChatSessionInfo chatContext) {
        return new ChatEndRequest(chatContext.getSessionKey(), chatContext.getAffinityToken());
    }

    public ChatMessageRequest createChatMessageRequest(String message, ChatSessionInfo
            chatContext) {
        return new ChatMessageRequest(message, chatContext.getSessionKey(), chatContext.getAffinityToken());
    }

    public ChatNotTypingRequest createChatNotTypingRequest(ChatSessionInfo chatContext) {
        return new ChatNotTypingRequest(chatContext.getSessionKey(), chatContext.getAffinityToken());
    }

    /**
     * Varargs: calling with no options passes an empty array rather than null.
     */
    public ChatOptionsRequest createChatOptionsRequest(ChatSessionInfo chatContext, ChatOptionsRequest.Option...
                                                       options) {
        return new ChatOptionsRequest(chatContext.getSessionKey(), chatContext.getAffinityToken(), options);
    }

    /**
     * text is stored as given without copying, so a mutable CharSequence that is changed later
     * also changes what the request sends.
     */
    public ChatSneakPeekRequest createChatSneakPeekRequest(CharSequence text, ChatSessionInfo
            chatContext) {
        return new ChatSneakPeekRequest(text, chatContext.getSessionKey(), chatContext.getAffinityToken());
    }

    public ChatTypingRequest createChatTypingRequest(ChatSessionInfo chatContext) {
        return new ChatTypingRequest(chatContext.getSessionKey(), chatContext.getAffinityToken());
    }
}
