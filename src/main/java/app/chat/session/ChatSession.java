/*
 * Exposes one chat as a ChatSessionApi: send calls go straight to the connection and return its
 * Promise, while listener registration is handed to a ChatEventDispatcher owned by this session.
 * The constructor is private, so sessions are built through ChatSessionFactory, which supplies a
 * new dispatcher each time. The session also listens to its own dispatcher for state changes. It
 * keeps the latest reported state and reacts to Disconnected by passing connection.q() to
 * service.e.
 */
package app.chat.session;

import app.model.response.Choice;
import app.model.response.Group;
import app.model.response.Schedule;
import app.model.response.SectionList;

import com.salesforce.android.chat.core.internal.service.c_2;
import com.salesforce.android.chat.core.internal.service.d_2;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

import app.promise.Promise;

import chat.ChatListener;
import chat.ChatLogger;
import chat.ChatSessionApi;
import chat.ChatStateListener;
import chat.FileTransferListener;
import chat.QueueListener;
import chat.SessionListener;
import chat.TransferListener;

public class ChatSession implements ChatSessionApi, ChatStateListener {
    private final c_2 service;
    private final d_2 connection;
    private final ChatEventDispatcher dispatcher;
    /**
     * Starts as Ready and changes only in onSessionStateChanged; getState returns this cached
     * value without asking the connection.
     */
    private ChatSessionState state = ChatSessionState.Ready;

    @Override
    public void start(){
        ChatLogger.logStart();
        connection.p();
    }

    @Override
    public Promise<Group> sendMessage(String message){
        ChatLogger.logSendMessage();
        return connection.s(message);
    }

    @Override
    public Promise<Void> sendText(String text){
        return connection.v(text);
    }

    public Promise<Void> sendTextMessage(int additionalData, String text) {
        return connection.r(additionalData, text);
    }

    public Promise<Void> sendTextWithName(int index, String text, String name) {
        return connection.t(index, text, name);
    }

    public Promise<Void> sendFileMessage(int id, String description) {
        return connection.u(id, description);
    }

    /**
     * Passes the slot's index and name, in that order, to connection.u via sendFileMessage.
     */
    @Override
    public Promise<Void> sendFile(Schedule.ScheduleSlot file) {
        return sendFileMessage(file.getIndex(), file.getName());
    }

    /**
     * Passes the option's index and label to connection.r via sendTextMessage.
     */
    @Override
    public Promise<Void> sendAttachment(Choice.Option2 attachment) {
        return sendTextMessage(attachment.getIndex(), attachment.getLabel());
    }

    @Override
    public Promise<Void> sendTextWithTag(SectionList.Section2 text) {
        return sendTextWithName(text.getIndex(), text.getText(), text.getName());
    }

    @Override
    public Promise<Void> setTyping(boolean typing){
        if(typing) {
            ChatLogger.logTypingStarted();
        } else {
            ChatLogger.logTypingStopped();
        }
        return connection.y(typing);
    }

    @Override
    public ChatSessionState getState(){
        return state;
    }

    /**
     * Each add method returns this session so registrations can be chained, as in
     * session.addListener(a).addQueueListener(b).
     */
    @Override
    public ChatSessionApi addListener(ChatListener listener){
        dispatcher.addListener(listener);
        return this;
    }

    @Override
    public ChatSessionApi addChatListener(ChatStateListener listener){
        dispatcher.addChatListener(listener);
        return this;
    }

    @Override
    public ChatSessionApi addQueueListener(QueueListener listener){
        dispatcher.addQueueListener(listener);
        return this;
    }

    @Override
    public ChatSessionApi addFileTransferListener(FileTransferListener listener){
        dispatcher.addFileTransferListener(listener);
        return this;
    }

    @Override
    public ChatSessionApi addTransferListener(TransferListener listener){
        dispatcher.addTransferListener(listener);
        return this;
    }

    @Override
    public ChatSessionApi addSessionListener(SessionListener listener){
        dispatcher.addSessionListener(listener);
        return this;
    }

    @Override
    public void onChatEnded(ChatEndReason chatEndReason) {
        ChatLogger.logChatEnded(chatEndReason);
    }

    @Override
    public void onSessionStateChanged(ChatSessionState newState){
        // The previous state is logged before it is overwritten; reversing these two lines would
        // log the new state twice.
        ChatLogger.logStateChange(newState, state);
        state = newState;
        // Only Disconnected triggers the service call; every other state just updates the cached
        // field.
        if(newState == ChatSessionState.Disconnected) {
            service.e(connection.q());
        }
    }


    private ChatSession(c_2 service, d_2 connection, ChatEventDispatcher dispatcher) {
        this.service = service;
        this.connection = connection;
        this.dispatcher = dispatcher;
        // Registering first puts the session in the dispatcher's state listener set before the
        // dispatcher is handed to service.d and connection.w.
        this.dispatcher.addChatListener(this);

        service.d(dispatcher);
        connection.w(dispatcher);
    }

    /**
     * Gives each session it creates a dispatcher of its own, so events and state changes stay with
     * their chat.
     */
    public static class ChatSessionFactory {
        /**
         * A null service or connection fails with NullPointerException inside the constructor, at
         * service.d or connection.w.
         */
        public ChatSession create(c_2 service, d_2 connection){
            return new ChatSession(service, connection, new ChatEventDispatcher());
        }
    }
}
