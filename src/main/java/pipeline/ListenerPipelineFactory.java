/*
 * Builds a HandlerChain bound to the factory's context. Only in debug mode does it add one channel
 * handler, configured with this factory's executor and logger config and with the configuration's
 * handler, settings extension and sink. Outside debug the returned pipeline has no handlers, so
 * handled messages have no effect.
 */
package pipeline;

import java.util.concurrent.Executors;

import async.TaskExecutor;
import async.ThreadFactories;
import callbacks.MessageHandler;
import chat.ChatContext;
import configuration.ChatConfiguration2;
import logconfig.LoggerConfig;
import logconfig.LoggerConfigs;

class ListenerPipelineFactory extends PipelineFactory {
    /**
     * Every factory instance creates its own cached thread pool and passes it both to the chain
     * builder and to the debug channel.
     */
    private TaskExecutor executor = new TaskExecutor(Executors.newCachedThreadPool(ThreadFactories.create()));
    private LoggerConfig loggerConfig = LoggerConfigs.builder().build();

    ListenerPipelineFactory(ChatConfiguration2 config, ChatContext context) {
        super(config, context);
    }

    @Override
    public Pipeline build() {
        Pipeline pipeline = createHandlerChain();

        // Outside debug getSink is called but its result is unused, and no
        // handler is added.
        if (!config.isDebug()) {
            config.getSink();
        } else {
            ChannelConfig.Builder builder = new ChannelConfig.Builder().setLoggerConfig(loggerConfig).setExecutor(executor);
            // This branch runs only after isDebug returned true, so the same flag is read again
            // here.
            builder.setDebug(config.isDebug());
            MessageHandler Handler = config.getHandler();
            builder.setSettingsExt(config.getSettingsExt());
            builder.setHandler(Handler);
            // The channel is built with the sink held by the configuration.
            builder.setSink(config.getSink());
            pipeline.addHandler(builder.build());
        }
        return pipeline;
    }

    private Pipeline createHandlerChain() {
        // The chain builder checks that the executor and the context are non-null before it
        // constructs the chain.
        return new HandlerChain.Builder(executor, context).build();
    }
}
