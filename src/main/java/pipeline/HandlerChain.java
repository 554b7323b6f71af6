/*
 * Pipeline that passes each message to its handlers in the order they were added, each with the
 * same ChatContext. It is created through Builder, whose build checks both the executor and the
 * context with checkNotNull.
 */
package pipeline;

import java.util.ArrayList;
import java.util.List;

import async.TaskExecutor;
import chat.ChatContext;
import checks.Arguments;
import messages.ChatMessage;

class HandlerChain implements Pipeline {
    private final ChatContext config;
    private final List<Handler> handlers;

    void dispatch(ChatMessage Message) {
        // Handlers run one after another on the caller's thread, and an exception from one handler
        // skips every handler after it.
        for (Handler handler : handlers) {
            handler.handle(Message, config);
        }
    }

    public static class Builder {
        private TaskExecutor executor;
        private ChatContext config;

        public Builder(TaskExecutor executor, ChatContext config) {
            this.executor = executor;
            this.config = config;
        }

        public HandlerChain build() {
            Arguments.checkNotNull(executor);
            Arguments.checkNotNull(config);

            return new HandlerChain(this);
        }
    }

    private HandlerChain(Builder builder) {
        config = builder.config;
        // The list starts empty, and addHandler appends in call order, duplicates included.
        handlers = new ArrayList<>();
    }

    @Override
    public void handle(ChatMessage Message) {
        dispatch(Message);
    }

    @Override
    public void addHandler(Handler handler) {
        handlers.add(handler);
    }
}
