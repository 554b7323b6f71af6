/*
 * Wraps a LogSink that may be null. log passes the message to the delegate when one exists and
 * otherwise drops it without error.
 */
package pipeline;

import callbacks.LogSink;

public class ForwardingSink implements LogSink {
    private final LogSink delegate;

    private ForwardingSink(LogSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(String message) {
        if (delegate != null) {
            delegate.log(message);
        }
    }

    public static ForwardingSink wrap(LogSink delegate) {
        return new ForwardingSink(delegate);
    }
}
