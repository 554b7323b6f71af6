/*
 * Wraps a MessageHandler that may be null. handle forwards the message and options and returns
 * true if a delegate is present, ignoring the delegate's result; otherwise it returns false.
 */
package pipeline;

import callbacks.MessageHandler;
import callbacks.MessageOptions;

public class ForwardingHandler implements MessageHandler {
    private final MessageHandler delegate;

    private ForwardingHandler(MessageHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handle(String message, MessageOptions config) {
        if (delegate != null) {
            delegate.handle(message, config);

            return true;
        }

        return false;
    }

    /**
     * Exposed only as MessageHandler; a null delegate is allowed.
     */
    public static MessageHandler wrap(MessageHandler delegate) {
        return new ForwardingHandler(delegate);
    }
}
