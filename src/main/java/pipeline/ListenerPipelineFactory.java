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
     * Cached pool: threads are created on demand and shared with the handler chain.
     */
    private TaskExecutor executor = new TaskExecutor(Executors.newCachedThreadPool(ThreadFactories.create()));
    private LoggerConfig loggerConfig = LoggerConfigs.builder().build();

    ListenerPipelineFactory(ChatConfiguration2 config, ChatContext context) {
        super(config, context);
    }

    @Override
    public Pipeline build() {
        Pipeline pipeline = createHandlerChain();

        // getSink is called in both branches but its result is never used; outside debug no
        // handler is added.
        if (!config.isDebug()) {
            config.getSink();
        } else {
            ChannelConfig.Builder builder = new ChannelConfig.Builder().setLoggerConfig(loggerConfig).setExecutor(executor);
            builder.setDebug(config.isDebug());
            MessageHandler Handler = config.getHandler();
            builder.setSettingsExt(config.getSettingsExt());
            builder.setHandler(Handler);
            config.getSink();
            // The channel is always built with a null sink, whatever the configuration holds.
            builder.setSink(null);
            pipeline.addHandler(builder.build());
        }
        return pipeline;
    }

    private Pipeline createHandlerChain() {
        return new HandlerChain.Builder(executor, context).build();
    }
}
