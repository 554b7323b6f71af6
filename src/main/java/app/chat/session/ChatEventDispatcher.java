/*
 * Relays chat callbacks to the listeners registered for them. The class implements each listener
 * interface it stores, and every callback loops over one of six sets and passes its arguments on
 * unchanged. A listener only hears the callbacks routed to the set it was added to: a ChatListener
 * added through addListener receives onTextReceived but never onChatEnded, even if it also
 * implements ChatStateListener. The sets wrap ConcurrentHashMap, so registering while an event is
 * being delivered does not throw, and a newly added listener may or may not receive the event in
 * flight.
 */
package app.chat.session;

import app.model.response.Choice;
import app.model.response.Item2;
import app.model.response.Note;
import app.model.response.Schedule;
import app.model.response.SectionList;
import app.model.response.Token;

import com.salesforce.android.chat.core.internal.service.c_2;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;
import com.salesforce.android.chat.core.model.FileTransferStatus;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import chat.ChatListener;
import chat.ChatStateListener;
import chat.FileTransferListener;
import chat.FileTransferRequest;
import chat.QueueListener;
import chat.SessionListener;
import chat.TransferListener;

public class ChatEventDispatcher implements ChatListener, TransferListener, ChatStateListener, SessionListener, QueueListener, FileTransferListener, c_2.c_3 {

    /**
     * Receives text, attachment, agent name, file upload, agent joined and connection callbacks.
     * As in every set here, adding null throws NullPointerException because ConcurrentHashMap
     * rejects null keys.
     */
    private Set<ChatListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Receives onChatEnded and onSessionStateChanged; the owning ChatSession adds itself here when
     * it is built.
     */
    private Set<ChatStateListener> chatListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private Set<SessionListener> sessionListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private Set<QueueListener> transferListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private Set<FileTransferListener> fileTransferListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Receives system messages, participant changes, received messages and typing indicators.
     */
    private Set<TransferListener> typingListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());



    /**
     * A listener that is already registered is not added again, so it still receives each callback
     * once; the order in which listeners are called is not defined.
     */
    void addChatListener(ChatStateListener chatListener){
        chatListeners.add(chatListener);

    }

    void addListener(ChatListener listener) {
        listeners.add(listener);
    }

    void addQueueListener(QueueListener listener) {
        transferListeners.add(listener);
    }

    void addTransferListener(TransferListener listener) {
        typingListeners.add(listener);
    }

    void addFileTransferListener(FileTransferListener fileListener) {
        fileTransferListeners.add(fileListener);
    }

    void addSessionListener(SessionListener sessionListener) {
        sessionListeners.add(sessionListener);
    }


    @Override
    public void onQueuePosition(int i) {
        for(QueueListener li: transferListeners) {
            li.onQueuePosition(i);
        }
    }

    @Override
    public void onChatEnded(ChatEndReason chatEndReason) {
        for(ChatStateListener li: chatListeners) {
            li.onChatEnded(chatEndReason);
        }
    }

    @Override
    public void onSystemMessage(String s) {
        for(TransferListener li: typingListeners) {
            li.onSystemMessage(s);
        }
    }

    @Override
    public void onTextReceived(String s) {
        for(ChatListener li: listeners) {
            li.onTextReceived(s);
        }
    }

    @Override
    public void onAttachmentReceived(Item2 item) {
        for(ChatListener li: listeners) {
            li.onAttachmentReceived(item);
        }
    }

    @Override
    public void onAttachmentSent(Item2 item) {
        for(ChatListener li: listeners) {
            li.onAttachmentSent(item);
        }
    }

    @Override
    public void onAgentNameChanged(String s) {
        for(ChatListener li: listeners) {
            li.onAgentNameChanged(s);
        }
    }

    /**
     * Both counts are forwarded in the order they arrived.
     */
    @Override
    public void onQueueUpdated(int i, int i1) {
        for(QueueListener li: transferListeners) {
            li.onQueueUpdated(i,i1);
        }
    }

    @Override
    public void onParticipantChanged(Choice choice) {
        for(TransferListener li: typingListeners) {
            li.onParticipantChanged(choice);
        }
    }

    @Override
    public void onMessageReceived(SectionList sectionList) {
        for(TransferListener li: typingListeners) {
            li.onMessageReceived(sectionList);
        }
    }

    @Override
    public void onTypingIndicator(Schedule status) {
        for(TransferListener li: typingListeners) {
            li.onTypingIndicator(status);
        }
    }

    @Override
    public void onFileTransferStatus(FileTransferStatus status) {
        for(FileTransferListener li: fileTransferListeners) {
            li.onFileTransferStatus(status);
        }
    }

    @Override
    public void onFileUploaded(Note response) {
        for(ChatListener li: listeners) {
            li.onFileUploaded(response);
        }
    }


    /**
     * Goes to the file transfer set, not to the ChatListener or TransferListener sets.
     */
    @Override
    public void onAgentTyping(FileTransferRequest response) {
        for(FileTransferListener li: fileTransferListeners) {
            li.onAgentTyping(response);
        }
    }

    @Override
    public void onSessionStateChanged(ChatSessionState newState) {
        for(ChatStateListener li: chatListeners) {
            li.onSessionStateChanged(newState);
        }
    }

    @Override
    public void onSessionError(Token response) {
        for(SessionListener li: sessionListeners) {
            li.onSessionError(response);
        }
    }

    @Override
    public void onAgentJoined() {
        for(ChatListener li: listeners) {
            li.onAgentJoined();
        }
    }

    @Override
    public void onConnectionChanged(boolean b) {
        for(ChatListener li: listeners) {
            li.onConnectionChanged(b);
        }
    }

    // Called by the chat service when the connection is lost
    @Override
    public void b() {
        // Ends the chat with reason Unknown through the same path as onChatEnded, so every chat
        // state listener hears it, the session included. No state change is sent, so
        // ChatSession.getState keeps its last value.
        onChatEnded(ChatEndReason.Unknown);
    }


}
