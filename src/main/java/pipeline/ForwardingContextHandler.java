/*
 * Wraps a ContextHandler that may be null. handle forwards to the delegate and returns true
 * whenever a delegate exists, no matter what the delegate returns, and returns false when there is
 * none.
 */
package pipeline;

import android.content.Context;

import callbacks.ContextHandler;

public class ForwardingContextHandler implements ContextHandler {
    private final ContextHandler delegate;

    private ForwardingContextHandler(ContextHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handle(Context context, String message) {
        if (delegate != null) {
            delegate.handle(context, message);

            return true;
        }

        return false;
    }

    /**
     * The only way to create the wrapper, because the constructor is private; a null delegate is
     * accepted.
     */
    public static ForwardingContextHandler wrap(ContextHandler delegate) {
        return new ForwardingContextHandler(delegate);
    }
}
